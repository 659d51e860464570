/*
 * Creates a new TransactionSigningFile each time create is invoked.
 */
package unnamed;

final class PortalSigningGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionSigningFile();
    }
}
