/*
 * Takes a logged-in employee's request for a forgotten check-in and/or check-out and stores it as
 * waiting in the month's missed-attendance list. The request goes through four steps: the session
 * is required, the timesheet record must exist, the times are checked against the record's
 * early-begin and late-end window, and there must be no waiting duplicate. It then appends the
 * request and answers with its new id. findRecord is shared with MissedAttendanceUpdateHandler.
 */
package unnamed;

import java.util.ArrayList;

/** An employee asks for a forgotten check-in and/or check-out (0 = not asked) of one of their timesheet records. */
public class MissedAttendanceHandler extends ShiftBaseHandler {
    public long timeOfMonth;
    public int timesheetID;
    public long timeCheckIn;
    public long timeCheckOut;
    public String reason;

    @Override
    public final Object execute(final Session session, final Request request) {
        // Without a session there is no employee to own the request.
        if (session == null) {
            return MissedAttendanceHandler.onlyEmployeeResult;
        }
        // Looks only in the caller's own timesheets, so another employee's record is not found.
        final TimesheetRecord record = findRecord(session.employeeID, this.timeOfMonth, this.timesheetID);
        if (record == null) {
            return MissedAttendanceHandler.notExistResult;
        }
        // At least one time must be asked. Each asked time must lie within the record's window,
        // and check-out may not precede check-in. With a window from 08:00 to 18:00, a check-in of
        // 09:00 and a check-out of 0 passes, while a check-in of 19:00 is rejected.
        if ((this.timeCheckIn == 0 && this.timeCheckOut == 0) || !withinShift(record, this.timeCheckIn) || !withinShift(record, this.timeCheckOut)
                || (this.timeCheckIn != 0 && this.timeCheckOut != 0 && this.timeCheckOut < this.timeCheckIn)) {
            return MissedAttendanceHandler.invalidResult;
        }
        final MissedAttendance item = new MissedAttendance();
        item.employeeID = session.employeeID;
        item.timesheetID = this.timesheetID;
        item.timeCheckIn = this.timeCheckIn;
        item.timeCheckOut = this.timeCheckOut;
        item.reason = this.reason;
        item.timeRequest = System.currentTimeMillis();
        final int id;
        // The duplicate scan and the append share one monitor, the one
        // MissedAttendanceUpdateHandler also takes. This keeps two requests for the same record
        // from both being added.
        synchronized (MissedAttendanceHandler.missedAttendances) {
            for (final MissedAttendance other : MissedAttendanceHandler.missedAttendances.list(this.timeOfMonth)) {
                // Only waiting requests block a new one, so a record can be asked for again after
                // approval or rejection.
                if (other.status == 0 && other.employeeID == item.employeeID && other.timesheetID == item.timesheetID) {
                    return MissedAttendanceHandler.existedResult;
                }
            }
            id = MissedAttendanceHandler.missedAttendances.add(this.timeOfMonth, item);
        }
        // The store's add returns -1 when the file cannot be written.
        if (id < 0) {
            return MissedAttendanceHandler.failResult;
        }
        final ApiResponse response = new ApiResponse(1);
        response.data = id;
        return response;
    }

    /**
     * A time of 0 means not asked and always passes. The window bounds are inclusive.
     */
    private static boolean withinShift(final TimesheetRecord record, final long time) {
        return time == 0 || (record.timeBeginEarly <= time && time <= record.timeEndLate);
    }

    /** The used timesheet record timesheetID of the employee's month, or null. */
    static TimesheetRecord findRecord(final int employeeID, final long timeOfMonth, final int timesheetID) {
        // Loads every timesheet record of the month and scans them, returning the first one with a
        // matching timesheetID.
        final ArrayList records = new ArrayList();
        MissedAttendanceHandler.timesheetStore.loadTimesheets(employeeID, timeOfMonth, records);
        for (final Object record : records) {
            if (((TimesheetRecord) record).timesheetID == timesheetID) {
                return (TimesheetRecord) record;
            }
        }
        return null;
    }

    @Override
    public final void initDefaults(final Request request) {
        // The defaults ask for a check-in one hour before now in the current month.
        this.timeOfMonth = System.currentTimeMillis();
        this.timeCheckIn = this.timeOfMonth - 3600000L;
        this.reason = "forgot to check in";
    }
}
