/*
 * Lets an admin approve (status 1) or reject (status 2) one waiting missed-attendance request,
 * found by its id as an index in the month's list. The whole step holds the store's monitor: read
 * the list, check the entry is waiting, and on approval write the times into the timesheet through
 * editCheckinCheckout. It then stamps the entry with the new status, the admin and the time, and
 * saves the list back. Without a session the admin id recorded is 0. A failed timesheet edit
 * returns before the entry changes.
 */
package unnamed;

import java.util.ArrayList;

/** Approves (status 1: the asked times go into the timesheet) or rejects (status 2) a waiting missed-attendance request. */
public class MissedAttendanceUpdateHandler extends ShiftSaveHandler {
    public long timeOfMonth;
    public int id;
    public byte status;

    @Override
    public final Object execute(final Session session, final Request request) {
        // Status 0 is the waiting state, so it cannot be set here.
        if (this.status != 1 && this.status != 2) {
            return MissedAttendanceUpdateHandler.invalidResult;
        }
        final int adminId = session == null ? 0 : session.employeeID;
        synchronized (MissedAttendanceUpdateHandler.missedAttendances) {
            final ArrayList<MissedAttendance> items = MissedAttendanceUpdateHandler.missedAttendances.list(this.timeOfMonth);
            // Ids are list positions, so an id of 5 in a list of 5 entries is out of range.
            if (this.id < 0 || this.id >= items.size()) {
                return MissedAttendanceUpdateHandler.outOfSizeResult;
            }
            final MissedAttendance item = items.get(this.id);
            // An entry already approved or rejected cannot be decided again.
            if (item.status != 0) {
                return MissedAttendanceUpdateHandler.existedResult;
            }
            if (this.status == 1) {
                final TimesheetRecord record = MissedAttendanceHandler.findRecord(item.employeeID, this.timeOfMonth, item.timesheetID);
                if (record == null) {
                    return MissedAttendanceUpdateHandler.notExistResult;
                }
                // A side that was not asked keeps the record's current time. With an asked
                // check-out of 17:00 and a stored check-in of 08:05, the write is 08:05 to 17:00.
                final long checkin = item.timeCheckIn != 0 ? item.timeCheckIn : record.timeCheckIn;
                final long checkout = item.timeCheckOut != 0 ? item.timeCheckOut : record.timeCheckOut;
                // A check-out of 0 means none yet and passes. A check-out earlier than the
                // resulting check-in is rejected, even if the stored side made it so.
                if (checkout != 0 && checkout < checkin) {
                    return MissedAttendanceUpdateHandler.invalidResult;
                }
                if (!MissedAttendanceUpdateHandler.timesheetStore.editCheckinCheckout(adminId, item.employeeID, this.timeOfMonth, item.timesheetID, checkin, checkout)) {
                    return MissedAttendanceUpdateHandler.failResult;
                }
            }
            // The status is set only after any timesheet edit succeeded.
            item.status = this.status;
            item.adminID = adminId;
            item.timeUpdate = System.currentTimeMillis();
            if (!MissedAttendanceUpdateHandler.missedAttendances.save(this.timeOfMonth, items)) {
                return MissedAttendanceUpdateHandler.failResult;
            }
        }
        return MissedAttendanceUpdateHandler.successResult;
    }

    @Override
    public final void initDefaults(final Request request) {
        this.timeOfMonth = System.currentTimeMillis();
        // The defaults approve a request in the current month.
        this.status = 1;
    }
}
