/*
 * Returns a new SupplierPayInfoWriter on every create call.
 */
package unnamed;

final class SupplierPayInfoSetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierPayInfoWriter();
    }
}
