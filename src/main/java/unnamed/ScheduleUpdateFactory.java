/*
 * Each create() call returns a new ShiftUpdateHandler.
 */
package unnamed;

final class ScheduleUpdateFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftUpdateHandler();
    }
}
