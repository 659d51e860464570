package unnamed;

final class PayableAttachmentGetRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every payable get-attachment request gets a new LiabilityBackupFile.
        return new LiabilityBackupFile();
    }
}
