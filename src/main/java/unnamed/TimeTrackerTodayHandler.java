package unnamed;

import java.util.ArrayList;

/** My timesheet records of today (the owner names the employee). */
public class TimeTrackerTodayHandler extends ShiftBaseService {
    public int employeeID;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (session != null) {
            this.employeeID = session.employeeID;
        }
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        final long now = System.currentTimeMillis();
        final long begin = TimeUtils.startOfDay(now);
        final long end = begin + 86400000L - 1L;
        final ArrayList<TimesheetRecord> today = new ArrayList<>();
        for (final TimesheetRecord record : TimeTrackerRecordListHandler.load(this.employeeID, now)) {
            if (record.timeBegin <= end && begin <= record.timeEnd) {
                today.add(record);
            }
        }
        return new ApiResponse(1, null, today);
    }
}
