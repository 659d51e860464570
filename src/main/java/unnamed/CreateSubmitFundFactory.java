package unnamed;

public final class CreateSubmitFundFactory extends HandlerFactory {
    /**
     * Returns a new CreateSubmitFund on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new CreateSubmitFund();
    }
}
