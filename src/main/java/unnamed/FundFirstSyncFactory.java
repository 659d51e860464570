package unnamed;

public final class FundFirstSyncFactory extends HandlerFactory {
    /**
     * Returns a new FundFirstSync on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new FundFirstSync();
    }
}
