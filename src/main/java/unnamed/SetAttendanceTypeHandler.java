/*
 * Sets an employee's check-in attendance type. The id must lie in 1 to countEmployees() - 1, or
 * the answer is outOfSizeResult. The type must be 1, 2 or 3; anything else, such as 0 or 4,
 * answers invalidResult with no write.
 */
package unnamed;

public class SetAttendanceTypeHandler extends ShiftSaveHandler {
    public int employeeID;
    public byte checkinAttendanceType;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || SetAttendanceTypeHandler.employeeDb.countEmployees() <= this.employeeID) {
            return SetAttendanceTypeHandler.outOfSizeResult;
        }
        // Account=1, Machine=2, Account_Machine=3
        if (this.checkinAttendanceType < 1 || this.checkinAttendanceType > 3) {
            return SetAttendanceTypeHandler.invalidResult;
        }
        SetAttendanceTypeHandler.employeeDb.setCheckinAttendanceType(this.employeeID, this.checkinAttendanceType);
        return SetAttendanceTypeHandler.successResult;
    }
}
