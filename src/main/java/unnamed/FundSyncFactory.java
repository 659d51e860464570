package unnamed;

public final class FundSyncFactory extends HandlerFactory {
    /**
     * Returns a new FundSync on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new FundSync();
    }
}
