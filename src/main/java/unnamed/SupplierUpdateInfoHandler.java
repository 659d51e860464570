/*
 * Returns a new SupplierUpdater on every create call.
 */
package unnamed;

final class SupplierUpdateInfoHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierUpdater();
    }
}
