package unnamed;

final class TransactionAttachmentGetRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every transaction get-attachment request gets a new TransactionAttachmentFile handler.
        return new TransactionAttachmentFile();
    }
}
