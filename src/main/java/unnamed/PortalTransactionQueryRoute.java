/*
 * Makes a new PortalTransactionDetailQuery on every call to create.
 */
package unnamed;

final class PortalTransactionQueryRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new PortalTransactionDetailQuery();
    }
}
