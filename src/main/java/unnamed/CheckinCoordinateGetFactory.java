/*
 * Hands out a new CheckinCoordinateListHandler each time create is called.
 */
package unnamed;

final class CheckinCoordinateGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinCoordinateListHandler();
    }
}
