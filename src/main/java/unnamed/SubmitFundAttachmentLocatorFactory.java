package unnamed;

public final class SubmitFundAttachmentLocatorFactory extends HandlerFactory {
    /**
     * Returns a new SubmitFundAttachmentLocator on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SubmitFundAttachmentLocator();
    }
}
