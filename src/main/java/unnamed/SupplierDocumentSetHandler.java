/*
 * Returns a new SupplierDocumentWriter on every create call.
 */
package unnamed;

final class SupplierDocumentSetHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SupplierDocumentWriter();
    }
}
