package unnamed;

public final class SetSubmitFundClassificationFactory extends HandlerFactory {
    /**
     * Returns a new SetSubmitFundClassification on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SetSubmitFundClassification();
    }
}
