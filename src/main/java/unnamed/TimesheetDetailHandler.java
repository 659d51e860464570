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
        for (final TimesheetRecord record : TimeTrackerRecordListHandler.load(this.employeeID, this.timeOfMonth)) {
            if (record.timesheetID == this.timesheetID) {
                return new ApiResponse(1, null, record);
            }
        }
        return notFoundResult;
    }
}
