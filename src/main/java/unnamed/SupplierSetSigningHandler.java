/*
 * Returns a new ExpenseSupplierSigningFileWriter on every create call.
 */
package unnamed;

final class SupplierSetSigningHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseSupplierSigningFileWriter();
    }
}
