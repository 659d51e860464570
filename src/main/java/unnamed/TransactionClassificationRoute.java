/*
 * Each create() call returns a new UpdateTransactionTypes, the handler for the set-classification
 * path.
 */
package unnamed;

final class TransactionClassificationRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new UpdateTransactionTypes();
    }
}
