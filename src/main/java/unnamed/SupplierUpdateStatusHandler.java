/*
 * Returns a new SupplierStatusSetter on every create call.
 */
package unnamed;

final class SupplierUpdateStatusHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierStatusSetter();
    }
}
