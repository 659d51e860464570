/*
 * Builds a new TimesheetListHandler each time create is called.
 */
package unnamed;

final class TimesheetDayFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetListHandler();
    }
}
