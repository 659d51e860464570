/*
 * Each create() call returns a new SetTransactionExpense, the handler for the set-expenseID path.
 */
package unnamed;

final class TransactionExpenseIdRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetTransactionExpense();
    }
}
