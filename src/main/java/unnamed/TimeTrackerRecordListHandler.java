package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;

/** My timesheet records of a month (the owner names the employee). */
public class TimeTrackerRecordListHandler extends TimeTrackerBase {
    public long timeOfMonth;

    @Override
    final Object track(final Session session, final Request request) {
        return new ApiResponse(1, null, load(this.employeeID, this.timeOfMonth));
    }

    /** The employee's records of the month, with their in and out addresses as text. */
    static ArrayList<TimesheetRecord> load(final int employeeID, final long timeOfMonth) {
        final ArrayList<TimesheetRecord> records = new ArrayList<>();
        timesheetStore.loadTimesheets(employeeID, timeOfMonth, records);
        for (final TimesheetRecord record : records) {
            try {
                record.checkinIP = InetAddress.getByAddress(record.checkinAddress).getHostAddress();
                record.checkoutIP = InetAddress.getByAddress(record.checkoutAddress).getHostAddress();
            } catch (final Exception e) {
                ErrorLogger.log("TimeTrackerRecordListHandler", "load", e);
            }
        }
        return records;
    }
}
