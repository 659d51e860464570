package unnamed;

final class TransactionInfoRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every transaction update-info request gets a new UpdateTransaction handler.
        return new UpdateTransaction();
    }
}
