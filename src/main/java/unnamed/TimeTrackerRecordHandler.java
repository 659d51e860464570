package unnamed;

/** One of my timesheet records, by its month and timesheetID (the owner names the employee). */
public class TimeTrackerRecordHandler extends ShiftBaseService {
    public int employeeID;
    public long timeOfMonth;
    public int timesheetID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (session != null) {
            this.employeeID = session.employeeID;
        }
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
