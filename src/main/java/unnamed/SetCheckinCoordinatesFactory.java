/*
 * Builds a new SetCheckinCoordinatesHandler on each create call, for the coordinates flag route.
 */
package unnamed;

final class SetCheckinCoordinatesFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetCheckinCoordinatesHandler();
    }
}
