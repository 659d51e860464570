/*
 * Gives a new TransactionAttachmentFile instance on each create call.
 */
package unnamed;

final class PortalAttachmentGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionAttachmentFile();
    }
}
