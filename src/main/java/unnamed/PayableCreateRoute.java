/*
 * Each create() call returns a new ContractCreateRequest, the handler for the payable create path.
 */
package unnamed;

final class PayableCreateRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ContractCreateRequest();
    }
}
