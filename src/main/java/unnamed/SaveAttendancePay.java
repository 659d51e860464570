package unnamed;

/** Sets an employee's attendance pay: its type and value, as the contract details read them. */
public class SaveAttendancePay extends ShiftSaveHandler {
    public int employeeID;
    public byte attendancePayType;
    public double attendancePayValue;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        employeeDb.setAttendancePay(this.employeeID, this.attendancePayType, this.attendancePayValue);
        return successResult;
    }
}
