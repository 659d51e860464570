/*
 * Hands out a new DeleteTimesheetFileRequest each time create is called.
 */
package unnamed;

final class ClearEmployeeMonthFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new DeleteTimesheetFileRequest();
    }
}
