/*
 * Each create() call returns a new ShiftAddHandler.
 */
package unnamed;

final class ScheduleInsertFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftAddHandler();
    }
}
