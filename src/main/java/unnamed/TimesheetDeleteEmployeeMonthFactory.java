/*
 * Builds a new TimesheetDeleteEmployeeMonthHandler each time create is called.
 */
package unnamed;

final class TimesheetDeleteEmployeeMonthFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetDeleteEmployeeMonthHandler();
    }
}
