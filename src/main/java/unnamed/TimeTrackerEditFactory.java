/*
 * Returns a new TimeTrackerEditHandler on every create call.
 */
package unnamed;

final class TimeTrackerEditFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimeTrackerEditHandler();
    }
}
