/*
 * Returns a new SupplierAvatarReader on every create call.
 */
package unnamed;

final class SupplierAvatarGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierAvatarReader();
    }
}
