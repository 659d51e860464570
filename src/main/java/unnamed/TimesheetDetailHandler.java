package unnamed;

/** One record of an employee's month, by its timesheetID, for the shift managers. */
public class TimesheetDetailHandler extends ShiftListHandler {
    public int employeeID;
    public long timeOfMonth;
    public int timesheetID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        return record(this.employeeID, this.timeOfMonth, this.timesheetID);
    }

    /** The record of the month with this timesheetID, or notFoundResult. */
    static Object record(final int employeeID, final long timeOfMonth, final int timesheetID) {
        for (final TimesheetRecord record : TimeTrackerRecordListHandler.load(employeeID, timeOfMonth)) {
            if (record.timesheetID == timesheetID) {
                return new ApiResponse(1, null, record);
            }
        }
        return notFoundResult;
    }
}
