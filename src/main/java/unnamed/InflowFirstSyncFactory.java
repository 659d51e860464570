package unnamed;

public final class InflowFirstSyncFactory extends HandlerFactory {
    /**
     * Returns a new InflowFirstSync on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new InflowFirstSync();
    }
}
