/*
 * Builds a new TransactionInvoicesWriter each time create is called.
 */
package unnamed;

final class TransactionInvoicesRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionInvoicesWriter();
    }
}
