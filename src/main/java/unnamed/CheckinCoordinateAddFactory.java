/*
 * Hands out a new CheckinCoordinateAddHandler each time create is called.
 */
package unnamed;

final class CheckinCoordinateAddFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinCoordinateAddHandler();
    }
}
