package unnamed;

final class TransactionSigningGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        // Every transaction get-signing request gets a new TransactionSigningFile handler.
        return new TransactionSigningFile();
    }
}
