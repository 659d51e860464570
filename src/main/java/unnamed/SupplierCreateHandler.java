/*
 * Returns a new SupplierCreator on every create call.
 */
package unnamed;

final class SupplierCreateHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierCreator();
    }
}
