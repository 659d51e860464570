package unnamed;

final class TransactionQueryRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every transaction query request gets a new ListTransactions handler.
        return new ListTransactions();
    }
}
