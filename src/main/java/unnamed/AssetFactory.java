package unnamed;

public final class AssetFactory extends HandlerFactory {
    /**
     * Returns a new AssetItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new AssetItem();
    }
}
