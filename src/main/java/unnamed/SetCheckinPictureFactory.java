/*
 * Builds a new SetCheckinPictureHandler on each create call, for the picture flag route.
 */
package unnamed;

final class SetCheckinPictureFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetCheckinPictureHandler();
    }
}
