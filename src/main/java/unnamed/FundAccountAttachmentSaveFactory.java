/*
 * Factory that returns a new FundAccountAttachmentSave handler on each create call.
 */
package unnamed;

final class FundAccountAttachmentSaveFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FundAccountAttachmentSave();
    }
}
