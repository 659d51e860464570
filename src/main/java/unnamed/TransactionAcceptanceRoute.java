/*
 * Builds a new SetTransactionAcceptance each time create is called.
 */
package unnamed;

final class TransactionAcceptanceRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetTransactionAcceptance();
    }
}
