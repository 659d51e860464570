/*
 * Answers one employee's timesheet report for a month. An id from 1 to getCount() - 1 has its
 * records for timeOfMonth loaded into a fresh list, which TimesheetReport.of turns into the report
 * along with the current time; any other id answers outOfSizeResult.
 */
package unnamed;

import java.util.ArrayList;

/** The month of one employee summed (TimesheetReport), for the shift managers. */
public class ReportOneEmployeeHandler extends ShiftListHandler {
    public int employeeID;
    public long timeOfMonth;

    @Override
    public final Object execute(final Session session, final Request request) {
        if (this.employeeID <= 0 || employeeDb.getCount() <= this.employeeID) {
            return outOfSizeResult;
        }
        final ArrayList<TimesheetRecord> records = new ArrayList<>();
        timesheetStore.loadTimesheets(this.employeeID, this.timeOfMonth, records);
        return new ApiResponse(1, null, TimesheetReport.of(this.employeeID, records, System.currentTimeMillis()));
    }
}
