/*
 * Returns a new SupplierPayInfoReader on every create call.
 */
package unnamed;

final class SupplierPayInfoGetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierPayInfoReader();
    }
}
