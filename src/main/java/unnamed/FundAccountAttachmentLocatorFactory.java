/*
 * Factory that returns a new FundAccountAttachmentLocator handler on each create call.
 */
package unnamed;

final class FundAccountAttachmentLocatorFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FundAccountAttachmentLocator();
    }
}
