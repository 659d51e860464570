/*
 * Returns a new ExpenseSupplierSigningFile on every create call.
 */
package unnamed;

final class SupplierGetSigningHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseSupplierSigningFile();
    }
}
