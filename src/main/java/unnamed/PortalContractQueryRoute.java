/*
 * Builds a fresh PortalLiabilityTransactionListQuery on every create call.
 */
package unnamed;

final class PortalContractQueryRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new PortalLiabilityTransactionListQuery();
    }
}
