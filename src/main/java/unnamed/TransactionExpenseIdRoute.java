package unnamed;

final class TransactionExpenseIdRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every set-expenseID request gets a new SetTransactionExpense handler.
        return new SetTransactionExpense();
    }
}
