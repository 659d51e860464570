/*
 * Hands out a new TransactionTypeUpdate handler on each create call.
 */
package unnamed;

final class TransactionTypeUpdateFactory extends HandlerFactory {

    @Override
    public final Handler create() {

        return new TransactionTypeUpdate();
    }
}
