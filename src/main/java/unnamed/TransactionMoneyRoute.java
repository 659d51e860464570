/*
 * Each create() call returns a new UpdateTransactionAmounts, the handler for the update-money
 * path.
 */
package unnamed;

final class TransactionMoneyRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new UpdateTransactionAmounts();
    }
}
