/*
 * Factory whose create returns a new CheckinCoordinateUpdateHandler on each call.
 */
package unnamed;

final class ApiCreatorCheckinCoordinateUpdate extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinCoordinateUpdateHandler();
    }
}
