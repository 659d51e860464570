/*
 * Produces a new VersionSnapshotLoader whenever create is called on it.
 */
package unnamed;

final class OutflowSyncFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new VersionSnapshotLoader();
    }
}
