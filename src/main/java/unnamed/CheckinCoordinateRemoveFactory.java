/*
 * Hands out a new CheckinCoordinateRemoveHandler each time create is called.
 */
package unnamed;

final class CheckinCoordinateRemoveFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinCoordinateRemoveHandler();
    }
}
