package unnamed;

final class TransactionCreateRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        // Every transaction create request gets a new CreateExpense handler.
        return new CreateExpense();
    }
}
