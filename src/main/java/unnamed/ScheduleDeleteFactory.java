/*
 * Each create() call returns a new ShiftDeleteHandler.
 */
package unnamed;

final class ScheduleDeleteFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftDeleteHandler();
    }
}
