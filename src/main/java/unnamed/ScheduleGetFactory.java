/*
 * Each create() call returns a new ShiftListAllHandler.
 */
package unnamed;

final class ScheduleGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftListAllHandler();
    }
}
