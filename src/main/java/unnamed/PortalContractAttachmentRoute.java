/*
 * Makes a newly constructed LiabilityBackupFile whenever create is called.
 */
package unnamed;

final class PortalContractAttachmentRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityBackupFile();
    }
}
