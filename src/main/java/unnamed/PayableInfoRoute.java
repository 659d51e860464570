/*
 * Hands back a freshly built LiabilityUpdateRequest from each create call.
 */
package unnamed;

final class PayableInfoRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityUpdateRequest();
    }
}
