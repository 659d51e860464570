/*
 * Overwrites the check-in and check-out of one timesheet record. It first checks the employee id
 * and the times, then hands the edit to the timesheet store together with the editor's id.
 */
package unnamed;

/** Sets an employee's check-in and check-out times of one timesheet record (0 = none). */
public class TimeTrackerEditHandler extends ShiftSaveHandler {
    public int employeeID;
    public long timeOfMonth;
    public int timesheetID;
    public long checkin;
    public long checkout;

    @Override
    public final Object execute(final Session session, final Request request) {
        // Valid employee ids run from 1 to count()-1: with a count of 50, ids 1 to 49 pass.
        if (this.employeeID <= 0 || TimeTrackerEditHandler.employeeDb.count() <= this.employeeID) {
            return TimeTrackerEditHandler.outOfSizeResult;
        }
        // Both times must be non-negative, and a nonzero checkout may not come before checkin:
        // checkin 5000 with checkout 0 passes, while checkin 5000 with checkout 4000 fails.
        if (this.checkin < 0 || this.checkout < 0 || (this.checkout != 0 && this.checkout < this.checkin)) {
            return TimeTrackerEditHandler.invalidResult;
        }
        // Without a session, the edit is recorded under editor id 0.
        final int adminId = session == null ? 0 : session.employeeID;
        // A false return from the store means no record matched the employee, month and timesheet
        // id.
        if (!TimeTrackerEditHandler.timesheetStore.editCheckinCheckout(adminId, this.employeeID, this.timeOfMonth, this.timesheetID, this.checkin, this.checkout)) {
            return TimeTrackerEditHandler.notExistResult;
        }
        return TimeTrackerEditHandler.successResult;
    }

    @Override
    public final void initDefaults(final Request request) {
        // Sample values for trying the API: employee 2, with a one-hour span ending now.
        this.timeOfMonth = System.currentTimeMillis();
        this.employeeID = 2;
        this.checkin = this.timeOfMonth - 3600000L;
        this.checkout = this.timeOfMonth;
    }
}
