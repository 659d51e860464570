package unnamed;

final class OutflowFirstSyncFactory extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        return new VersionRangeLoader();
    }
}
