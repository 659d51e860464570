/*
 * Replaces the shift details of an existing record in an employee's month. It first checks the
 * employee ID, the record's month and the order of its times, then turns the result of
 * timesheetStore.edit into success, an overlap answer or an exception answer.
 */
package unnamed;

/**
 * Changes the shift of one record (timesheet.timesheetID) of an employee's month: name, times,
 * coefficient, bonus and check-in rules; the check-in and check-out stay.
 */
public class TimesheetEditHandler extends ShiftSaveHandler {
    public int employeeID;
    public long timeOfMonth;
    public TimesheetRecord timesheet;

    @Override
    public final Object execute(Session session, Request request) {
        // The record must begin in the month named by timeOfMonth. For example, a record beginning
        // on 1 March is refused when timeOfMonth falls in February.
        if (!(employeeID > 0 && employeeDb.count() > employeeID) || timesheet == null
                || TimeUtils.startOfMonth(timesheet.timeBegin) != TimeUtils.startOfMonth(timeOfMonth))
            return invalidResult;
        // The times must be ordered early ≤ begin ≤ end ≤ late, with equal values allowed, so a
        // shift with no early or late window passes.
        if (!(timesheet.timeBeginEarly <= timesheet.timeBegin && timesheet.timeBegin <= timesheet.timeEnd && timesheet.timeEnd <= timesheet.timeEndLate))
            return invalidResult;

        // This guard runs after validation, so malformed input gets invalidResult before any month
        // check.
        if (session != null) {
            if (timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis())) {
                return new ApiResponse(-128, "only Owner!");
            }
        }

        // Edit only works on a used record. An unused timesheetID answers notExistResult rather
        // than creating the record.
        if (!timesheetStore.isRecordUsed(employeeID, timeOfMonth, timesheet.timesheetID))
            return notExistResult;
        // A result of -1 means success. A non-negative value is returned as data with
        // existedResult's message. Anything below -1 becomes exceptionResult.
        long overlap = timesheetStore.edit(employeeID, timeOfMonth, timesheet);
        if (overlap == -1) return successResult;
        if (overlap >= 0) return new ApiResponse(-1, existedResult.message, overlap);
        return exceptionResult;
    }

    @Override
    public final void initDefaults(Request msg) {
        employeeID = 2;
        timeOfMonth = System.currentTimeMillis();
        timesheet = new TimesheetRecord();
        timesheet.timesheetID = 0;
        timesheet.shiftName = "AAA";
        // The sample shift runs 08:00 to 17:00 from the start of today, with no early or late
        // window.
        timesheet.timeBegin = TimeUtils.startOfDay(timeOfMonth) + 8 * 3600000;
        timesheet.timeEnd = timesheet.timeBegin + 9 * 3600000;
        timesheet.timeBeginEarly = timesheet.timeBegin;
        timesheet.timeEndLate = timesheet.timeEnd;
        timesheet.coefficientsSalary = 1;
    }
}
