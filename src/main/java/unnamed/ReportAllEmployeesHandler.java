/*
 * Builds one TimesheetReport per active employee, meaning an active state above 0. Each report
 * comes from that employee's records for the month of timeOfMonth, and all are computed against
 * one shared now.
 */
package unnamed;

import java.util.ArrayList;

/** The month of every active employee summed (TimesheetReport), for the shift managers. */
public class ReportAllEmployeesHandler extends ShiftListHandler {
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        final long now = System.currentTimeMillis();
        final ArrayList<TimesheetReport> reports = new ArrayList<>();
        final int employeeCount = (int) employeeDb.getCount();
        // Index 0 is never reported: with a count of 5, indexes 1 to 4 are checked.
        for (int index = 1; index < employeeCount; ++index) {
            if (employeeDb.getActiveState(index) > 0) {
                final ArrayList<TimesheetRecord> records = new ArrayList<>();
                timesheetStore.loadTimesheets(index, this.timeOfMonth, records);
                reports.add(TimesheetReport.of(index, records, now));
            }
        }
        return new ApiResponse(1, null, reports);
    }
}
