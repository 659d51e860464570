/*
 * Hands out a new TransactionSigningTimeoutUpdate handler on each create call.
 */
package unnamed;

final class TransactionSigningTimeoutUpdateFactory extends HandlerFactory {

    @Override
    public final Handler create() {

        return new TransactionSigningTimeoutUpdate();
    }
}
