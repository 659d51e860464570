/*
 * Builds a new LiabilityTransactionLinkRequest for each call made to create.
 */
package unnamed;

final class PayableLatestTransactionRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityTransactionLinkRequest();
    }
}
