/*
 * Removes one timesheet record of an employee's month through timesheetStore.delete and answers
 * success or notExist. A call with a session can't touch months before last month.
 */
package unnamed;

/** Deletes one record of an employee's month: its used flag is cleared. */
public class TimesheetDeleteHandler extends ShiftSaveHandler {
    public int employeeID;
    public long timeOfMonth;
    public int timesheetID;

    @Override
    public final Object execute(Session session, Request request) {
        if (session != null) {
            if (timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis())) {
                return new ApiResponse(-128, "only Owner!");
            }
        }

        // A false from delete is reported as notExistResult.
        return timesheetStore.delete(employeeID, timeOfMonth, timesheetID) ? successResult : notExistResult;
    }

    @Override
    public final void initDefaults(Request msg) {
        employeeID = 2;
        timeOfMonth = System.currentTimeMillis();
    }
}
