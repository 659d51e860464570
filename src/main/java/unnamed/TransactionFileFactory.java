/*
 * Hands out a new TransactionFile handler on each create call.
 */
package unnamed;

final class TransactionFileFactory extends HandlerFactory {

    @Override
    public final Handler create() {

        return new TransactionFile();
    }
}
