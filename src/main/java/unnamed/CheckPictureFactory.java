/*
 * Hands out a new CheckinWithPictureHandler each time create is called.
 */
package unnamed;

final class CheckPictureFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinWithPictureHandler();
    }
}
