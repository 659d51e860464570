/*
 * Factory that returns a new SetFundAccountAttachment handler on each create call.
 */
package unnamed;

final class SetFundAccountAttachmentFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetFundAccountAttachment();
    }
}
