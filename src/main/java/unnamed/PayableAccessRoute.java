/*
 * Creates a fresh LiabilityAccessRequest each time this route's create runs.
 */
package unnamed;

final class PayableAccessRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LiabilityAccessRequest();
    }
}
