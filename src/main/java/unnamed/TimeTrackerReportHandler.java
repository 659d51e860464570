package unnamed;

/** My month summed (TimesheetReport); the owner names the employee. */
public class TimeTrackerReportHandler extends ShiftBaseService {
    public int employeeID;
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (session != null) {
            this.employeeID = session.employeeID;
        }
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        return new ApiResponse(1, null, TimesheetReport.of(this.employeeID,
                TimeTrackerRecordListHandler.load(this.employeeID, this.timeOfMonth), System.currentTimeMillis()));
    }
}
