/*
 * Each create() call returns a new LiabilityBackupFile, the handler for the payable get-attachment
 * path.
 */
package unnamed;

final class PayableAttachmentGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityBackupFile();
    }
}
