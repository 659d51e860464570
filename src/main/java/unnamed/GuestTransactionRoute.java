/*
 * Gives each request a fresh TransactionDetailQuery, so no handler state carries over between
 * requests.
 */
package unnamed;

final class GuestTransactionRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionDetailQuery();
    }
}
