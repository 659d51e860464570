/*
 * Factory whose create returns a new TimesheetDetailHandler on each call.
 */
package unnamed;

final class ApiCreatorTimesheetDetail extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetDetailHandler();
    }
}
