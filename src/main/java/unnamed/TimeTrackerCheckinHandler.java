package unnamed;

import java.util.ArrayList;

/** A check-in through CheckinHandler, made only while a record of now is not checked in yet. */
public class TimeTrackerCheckinHandler extends TimeTrackerBase {
    public byte deviceType;
    public double latitude;
    public double longitude;
    public long checkIdentifier;

    @Override
    final Object track(final Session session, final Request request) {
        final ArrayList<TimesheetRecord> records = TimeTrackerStatusHandler.currentRecords(this.employeeID, System.currentTimeMillis());
        if (records.isEmpty()) {
            return notFoundResult;
        }
        for (final TimesheetRecord record : records) {
            if ((record.timeCheckIn == 0L) == this.checksIn()) {
                final CheckinHandler check = new CheckinHandler();
                check.employeeID = this.employeeID;
                check.deviceType = this.deviceType;
                check.latitude = this.latitude;
                check.longitude = this.longitude;
                check.checkIdentifier = this.checkIdentifier;
                return check.execute(session, request);
            }
        }
        return this.checksIn() ? existedResult : notExistResult;
    }

    /** True for a check-in (a record not checked in yet), false for a check-out (a record checked in). */
    boolean checksIn() {
        return true;
    }
}
