package unnamed;

/** One employee's timesheet records of a month, for the shift managers. */
public class TimeTrackerQueryHandler extends ShiftListHandler {
    public int employeeID;
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        return new ApiResponse(1, null, TimeTrackerRecordListHandler.load(this.employeeID, this.timeOfMonth));
    }
}
