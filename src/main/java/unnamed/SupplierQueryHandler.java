/*
 * Returns a new SupplierListLoader on every create call.
 */
package unnamed;

final class SupplierQueryHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierListLoader();
    }
}
