package unnamed;

public final class SubmitFundQueryFactory extends HandlerFactory {
    /**
     * Returns a new SubmitFundQuery on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SubmitFundQuery();
    }
}
