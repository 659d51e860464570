package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** Whether I am checked in now: the records whose check window holds now, and if one is checked in and not out. */
public class TimeTrackerStatusHandler extends TimeTrackerBase {
    @Override
    final Object track(final Session session, final Request request) {
        final ArrayList<TimesheetRecord> records = currentRecords(this.employeeID, System.currentTimeMillis());
        boolean checkedIn = false;
        for (final TimesheetRecord record : records) {
            if (record.timeCheckIn != 0L && record.timeCheckOut == 0L) {
                checkedIn = true;
            }
        }
        final HashMap data = new HashMap();
        data.put("checkedIn", checkedIn);
        data.put("records", records);
        return new ApiResponse(1, null, data);
    }

    /** The records a check at this time would meet, as DatabaseTimeSheet.checkIn finds them. */
    static ArrayList<TimesheetRecord> currentRecords(final int employeeID, final long now) {
        final ArrayList<TimesheetRecord> records = TimeTrackerRecordListHandler.load(employeeID, now);
        if (TimeUtils.startOfDay(now) == TimeUtils.startOfMonth(now)) {
            records.addAll(TimeTrackerRecordListHandler.load(employeeID, TimeUtils.startOfLastMonth(now)));
        }
        records.removeIf(record -> record.timeBeginEarly > now || now > record.timeEndLate);
        return records;
    }
}
