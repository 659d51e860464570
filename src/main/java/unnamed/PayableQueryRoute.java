/*
 * Each create() call returns a new LiabilityListQuery, the handler for the payable query path.
 */
package unnamed;

final class PayableQueryRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityListQuery();
    }
}
