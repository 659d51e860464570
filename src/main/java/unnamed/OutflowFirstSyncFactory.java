/*
 * Route factory that yields a fresh VersionRangeLoader on each create call.
 */
package unnamed;

final class OutflowFirstSyncFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new VersionRangeLoader();
    }
}
