/*
 * Validates one new timesheet record for an employee, then hands it to
 * timesheetStore.insertTimesheets as a one-element list, filed in the month of its timeBegin. The
 * status byte it returns comes back as data.
 */
package unnamed;

import java.util.ArrayList;

/** Adds one record to an employee's timesheet, in the month of its timeBegin; data is insertTimesheets' status. */
public class TimesheetInsertHandler extends ShiftSaveHandler {
    public int employeeID;
    public TimesheetRecord timesheet;

    @Override
    public final Object execute(Session session, Request request) {
        if (!(employeeID > 0 && employeeDb.count() > employeeID) || timesheet == null)
            return invalidResult;
        if (!(timesheet.timeBeginEarly <= timesheet.timeBegin && timesheet.timeBegin <= timesheet.timeEnd && timesheet.timeEnd <= timesheet.timeEndLate))
            return invalidResult;

        if (session != null) {
            // Unlike edit and delete, this guard looks at timeEnd, so a session caller is refused
            // only for records ending before the start of last month.
            if (timesheet.timeEnd < TimeUtils.startOfLastMonth(System.currentTimeMillis())) {
                return new ApiResponse(-128, "only Owner!");
            }
        }

        ArrayList list = new ArrayList();
        list.add(timesheet);
        // The month comes from timeBegin, so a shift crossing midnight at the end of a month is
        // stored in the month it starts.
        byte status = timesheetStore.insertTimesheets(employeeID, timesheet.timeBegin, list, false);
        // The response status is 1 whatever the byte is, so callers read data for the outcome.
        ApiResponse response = new ApiResponse(1);
        response.data = Byte.valueOf(status);
        return response;
    }

    @Override
    public final void initDefaults(Request msg) {
        employeeID = 2;
        timesheet = new TimesheetRecord();
        timesheet.shiftName = "AAA";
        timesheet.timeBegin = TimeUtils.startOfDay(System.currentTimeMillis()) + 8 * 3600000;
        timesheet.timeEnd = timesheet.timeBegin + 9 * 3600000;
        // The sample shift is 08:00 to 17:00 today, with a 30-minute window on either side for
        // checking in and out.
        timesheet.timeBeginEarly = timesheet.timeBegin - 30 * 60000;
        timesheet.timeEndLate = timesheet.timeEnd + 30 * 60000;
        timesheet.coefficientsSalary = 1;
        timesheet.attendanceType = 1;
        timesheet.ipType = 8;
    }
}
