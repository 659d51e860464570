/*
 * Each create() call returns a new SetTransactionSigningTimeout, the handler for the
 * set-sign-timeout path.
 */
package unnamed;

final class TransactionSignTimeoutRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetTransactionSigningTimeout();
    }
}
