/*
 * Each create() call returns a new TransactionAttachmentFile, the handler for the transaction
 * get-attachment path.
 */
package unnamed;

final class TransactionAttachmentGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionAttachmentFile();
    }
}
