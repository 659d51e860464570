package unnamed;

final class TransactionSigningGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        // Every transaction get-signing request gets a new TransactionFile2 handler.
        return new TransactionFile2();
    }
}
