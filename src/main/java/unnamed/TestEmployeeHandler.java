package unnamed;

/** My check-in settings; employeeID is for trying the API with the owner token. */
public class TestEmployeeHandler extends ShiftBaseService {
    public int employeeID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (session != null) {
            this.employeeID = session.employeeID;
        }
        final AttendanceSettings settings = employeeDb.readAttendanceSettings(this.employeeID);
        return settings == null ? outOfSizeResult : new ApiResponse(1, null, settings);
    }
}
