package unnamed;

public final class SetSubmitFundStatusFactory extends HandlerFactory {
    /**
     * Returns a new SetSubmitFundStatus on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SetSubmitFundStatus();
    }
}
