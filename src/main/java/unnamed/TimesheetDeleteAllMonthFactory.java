/*
 * Builds a new TimesheetDeleteAllMonthHandler each time create is called.
 */
package unnamed;

final class TimesheetDeleteAllMonthFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetDeleteAllMonthHandler();
    }
}
