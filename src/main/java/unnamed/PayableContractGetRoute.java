/*
 * Returns a new LiabilityFile handler on every call to create.
 */
package unnamed;

final class PayableContractGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityFile();
    }
}
