package unnamed;

final class TransactionSigningSetRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every transaction set-signing request gets a new TransactionFileWriter handler.
        return new TransactionFileWriter();
    }
}
