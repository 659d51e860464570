/*
 * Factory whose create returns a new TimeTrackerConfigHandler on each call.
 */
package unnamed;

final class ApiCreatorCheckinSettings extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimeTrackerConfigHandler();
    }
}
