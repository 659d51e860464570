/*
 * Returns a new SupplierDocumentReader on every create call.
 */
package unnamed;

final class SupplierDocumentGetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierDocumentReader();
    }
}
