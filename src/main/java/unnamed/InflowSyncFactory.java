package unnamed;

public final class InflowSyncFactory extends HandlerFactory {
    /**
     * Returns a new InflowSync on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new InflowSync();
    }
}
