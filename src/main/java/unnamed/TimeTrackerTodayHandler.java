/*
 * Answers with the caller's timesheet records whose shift overlaps today, filtering this month's
 * records loaded by TimeTrackerRecordListHandler.load.
 */
package unnamed;

import java.util.ArrayList;

/** My timesheet records of today (the owner names the employee). */
public class TimeTrackerTodayHandler extends TimeTrackerBase {
    @Override
    final Object track(final Session session, final Request request) {
        final long now = System.currentTimeMillis();
        final long begin = TimeUtils.startOfDay(now);
        // One day is 86400000 ms; the minus one makes end inclusive for the overlap test.
        final long end = begin + 86400000L - 1L;
        final ArrayList<TimesheetRecord> today = new ArrayList<>();
        for (final TimesheetRecord record : TimeTrackerRecordListHandler.load(this.employeeID, now)) {
            // A record is kept when its span touches today at all, e.g. a shift from 22:00
            // yesterday to 06:00 today.
            if (record.timeBegin <= end && begin <= record.timeEnd) {
                today.add(record);
            }
        }
        return new ApiResponse(1, null, today);
    }
}
