package unnamed;

/** One of my timesheet records, by its month and timesheetID (the owner names the employee). */
public class TimeTrackerRecordHandler extends TimeTrackerBase {
    public long timeOfMonth;
    public int timesheetID;

    @Override
    final Object track(final Session session, final Request request) {
        return TimesheetDetailHandler.record(this.employeeID, this.timeOfMonth, this.timesheetID);
    }
}
