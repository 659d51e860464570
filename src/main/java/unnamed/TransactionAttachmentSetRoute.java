/*
 * Each create() call returns a new TransactionAttachmentFileWriter, the handler for the
 * transaction set-attachment path.
 */
package unnamed;

final class TransactionAttachmentSetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionAttachmentFileWriter();
    }
}
