/*
 * Collects the month's timesheets for every active employee, then fills in each record's printable
 * IPs. The response carries the employee count as its text and the records as data.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;

public class TodayTimesheetHandler extends ShiftBaseService {
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        final ArrayList records = new ArrayList<>();
        // The long count is narrowed to int before it is used as the loop bound.
        final int employeeCount = (int) TodayTimesheetHandler.employeeDb.getCount();
        // Starts at 1, matching the ID checks elsewhere that reject ID 0.
        for (int index = 1; index < employeeCount; ++index) {
            if (TodayTimesheetHandler.employeeDb.getActiveState(index) > 0) {
                // The shared records list is passed in to collect the results across employees.
                TodayTimesheetHandler.timesheetStore.loadTimesheets(index, this.timeOfMonth, records);
            }
        }
        for (final TimesheetRecord record : (ArrayList<TimesheetRecord>) records) {
            if (record == null) {
                continue;
            }
            // A failure is printed and the loop goes on; if only the second conversion fails,
            // checkinIP is set and checkoutIP is not.
            try {
                record.checkinIP = InetAddress.getByAddress(record.checkinAddress).getHostAddress();
                record.checkoutIP = InetAddress.getByAddress(record.checkoutAddress).getHostAddress();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return new ApiResponse(1, employeeCount + "", records);
    }

    @Override
    public final void initDefaults(final Request request) {
        // Defaults timeOfMonth to the current time.
        this.timeOfMonth = System.currentTimeMillis();
    }
}
