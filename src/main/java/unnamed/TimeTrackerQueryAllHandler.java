package unnamed;

/** All active employees' timesheet records of a month (TodayTimesheetHandler), for the shift managers. */
public class TimeTrackerQueryAllHandler extends ShiftListHandler {
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        final TodayTimesheetHandler query = new TodayTimesheetHandler();
        query.timeOfMonth = this.timeOfMonth;
        return query.execute(session, request);
    }
}
