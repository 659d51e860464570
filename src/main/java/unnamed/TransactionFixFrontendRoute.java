/*
 * Builds a new TransactionFileDeleter each time create is called.
 */
package unnamed;

final class TransactionFixFrontendRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionFileDeleter();
    }
}
