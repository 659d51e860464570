/*
 * Returns a freshly built TransactionFileWriter from every create call.
 */
package unnamed;

final class PortalSigningSetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TransactionFileWriter();
    }
}
