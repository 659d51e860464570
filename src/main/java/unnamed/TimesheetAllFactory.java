/*
 * Builds a new TodayTimesheetHandler each time create is called.
 */
package unnamed;

final class TimesheetAllFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TodayTimesheetHandler();
    }
}
