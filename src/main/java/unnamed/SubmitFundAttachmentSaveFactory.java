package unnamed;

public final class SubmitFundAttachmentSaveFactory extends HandlerFactory {
    /**
     * Returns a new SubmitFundAttachmentSave on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SubmitFundAttachmentSave();
    }
}
