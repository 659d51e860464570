/*
 * Reads one employee's attendance settings by employeeID and returns them as the data of a new
 * ApiResponse; when the read gives null, the out-of-size result is returned instead.
 */
package unnamed;

/** An employee's check-in settings. */
public class EmployeeQueryHandler extends ShiftListHandler {
    public int employeeID;

    @Override
    public final Object execute(final Session session, final Request request) {
        final AttendanceSettings settings = EmployeeQueryHandler.employeeDb.readAttendanceSettings(this.employeeID);
        if (settings == null) {
            return EmployeeQueryHandler.outOfSizeResult;
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = settings;
        return response;
    }
}
