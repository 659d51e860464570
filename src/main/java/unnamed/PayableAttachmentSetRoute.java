/*
 * Each create() call returns a new LiabilityBackupFileWriter, the handler for the payable
 * set-attachment path.
 */
package unnamed;

final class PayableAttachmentSetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityBackupFileWriter();
    }
}
