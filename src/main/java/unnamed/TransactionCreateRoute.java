package unnamed;

final class TransactionCreateRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every transaction create request gets a new CreateExpense handler.
        return new CreateExpense();
    }
}
