package unnamed;

public final class InflowFirstSyncFactory extends HandlerFactory {
    /**
     * Returns a new ContractItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new ContractItem();
    }
}
