/*
 * Returns a new SupplierAvatarWriter on every create call.
 */
package unnamed;

final class SupplierAvatarSetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierAvatarWriter();
    }
}
