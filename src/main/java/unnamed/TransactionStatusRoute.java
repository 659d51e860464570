/*
 * Each create() call returns a new UpdateTransactionStatus, the handler for the transaction
 * update-status path.
 */
package unnamed;

final class TransactionStatusRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new UpdateTransactionStatus();
    }
}
