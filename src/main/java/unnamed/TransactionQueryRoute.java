/*
 * Each create() call returns a new ListTransactions, the handler for the transaction query path.
 */
package unnamed;

final class TransactionQueryRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ListTransactions();
    }
}
