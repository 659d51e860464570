/*
 * Gives each request a fresh LiabilityTransactionListQuery, so no handler state carries over
 * between requests.
 */
package unnamed;

final class GuestContractRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityTransactionListQuery();
    }
}
