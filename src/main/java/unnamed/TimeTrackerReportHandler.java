package unnamed;

/** My month summed (TimesheetReport); the owner names the employee. */
public class TimeTrackerReportHandler extends TimeTrackerBase {
    public long timeOfMonth;

    @Override
    final Object track(final Session session, final Request request) {
        return new ApiResponse(1, null, TimesheetReport.of(this.employeeID,
                TimeTrackerRecordListHandler.load(this.employeeID, this.timeOfMonth), System.currentTimeMillis()));
    }
}
