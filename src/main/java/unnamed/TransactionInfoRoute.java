/*
 * Each create() call returns a new UpdateTransaction, the handler for the transaction update-info
 * path.
 */
package unnamed;

final class TransactionInfoRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new UpdateTransaction();
    }
}
