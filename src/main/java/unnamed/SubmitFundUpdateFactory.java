package unnamed;

public final class SubmitFundUpdateFactory extends HandlerFactory {
    /**
     * Returns a new SubmitFundUpdate on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SubmitFundUpdate();
    }
}
