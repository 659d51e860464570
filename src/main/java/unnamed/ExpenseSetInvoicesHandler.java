/*
 * Handler factory that returns a new ExpenseInvoicesSaver on each create call.
 */
package unnamed;

final class ExpenseSetInvoicesHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseInvoicesSaver();
    }
}
