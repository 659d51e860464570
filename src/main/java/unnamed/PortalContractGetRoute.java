/*
 * Returns a new LiabilityFile handler from each call to create.
 */
package unnamed;

final class PortalContractGetRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityFile();
    }
}
