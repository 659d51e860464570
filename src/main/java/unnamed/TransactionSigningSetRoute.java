/*
 * Each create() call returns a new TransactionFileWriter, the handler for the transaction
 * set-signing path.
 */
package unnamed;

final class TransactionSigningSetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionFileWriter();
    }
}
