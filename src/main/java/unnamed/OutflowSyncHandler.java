package unnamed;

final class OutflowSyncHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new VersionSnapshotLoader();
    }
}
