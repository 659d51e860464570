/*
 * Builds one shift record from the request fields and appends it to the timesheet of every
 * employee with a positive work-day count, in the month of timeBegin. insertTimesheets runs
 * without the holiday check, so it only skips employees whose stored records overlap the shift,
 * and each per-employee status is discarded.
 */
package unnamed;

import java.util.ArrayList;

public class ShiftCheckInRequest extends ShiftSaveHandler {
    public String shiftName;
    public long timeBegin;
    public long timeEnd;
    public long timeBeginEarly;
    public long timeEndLate;
    public long breakTimeBegin;
    public long breakTimeEnd;
    public double coefficientsSalary;
    public double bonus;

    public byte attendanceType;
    public byte ipType;
    public boolean isTakePicture;
    public boolean flagCoordinates;

    @Override
    public final Object execute(Session session, Request request) {
        // Requires early begin ≤ begin ≤ end ≤ late end; e.g. the defaults give 22:59 ≤ 23:00 ≤
        // 23:30 ≤ 23:31.
        if (!(timeBeginEarly <= timeBegin && timeBegin <= timeEnd && timeEnd <= timeEndLate))
            return invalidResult;

        if (session != null) {
            // With a session, a shift that ends before the start of last month is refused; calls
            // with no session skip this check.
            if (timeEnd < TimeUtils.startOfLastMonth(System.currentTimeMillis())) {
                return new ApiResponse(-128, "only Owner!");
            }
        }

        TimesheetRecord note = new TimesheetRecord();
        note.shiftName = shiftName;
        note.timeBegin = timeBegin;
        note.timeEnd = timeEnd;
        note.timeBeginEarly = timeBeginEarly;
        note.timeEndLate = timeEndLate;
        note.breakTimeBegin = breakTimeBegin;
        note.breakTimeEnd = breakTimeEnd;
        note.coefficientsSalary = coefficientsSalary;
        note.bonus = bonus;
        note.attendanceType = attendanceType;
        note.ipType = ipType;
        note.isTakePicture = isTakePicture;
        note.flagCoordinates = flagCoordinates;

        ArrayList list = new ArrayList();
        list.add(note);

        long count = employeeDb.count();
        // Employee ids start at 1, so id 0 never gets the shift.
        for (int employeeID = 1; employeeID < count; employeeID++) {
            int workDays = employeeDb.getWorkDays(employeeID);
            if (workDays > 0) {
                timesheetStore.insertTimesheets(employeeID, timeBegin, list, false); // all
            }
        }

        return successResult;
    }

    @Override
    public final void initDefaults(Request msg) {
        // The default is a 30-minute shift from 23:00 to 23:30 today, with one minute of slack on
        // each side.
        timeBegin = TimeUtils.startOfDay(System.currentTimeMillis()) + 23 * 3600000;
        timeEnd = TimeUtils.startOfDay(System.currentTimeMillis()) + (23 * 3600000 + 30 * 60000);
        timeBeginEarly = timeBegin - 1 * 60000; // sáng sớm một tí
        timeEndLate = timeEnd + 1 * 60000; // trễ hơn một tí
    }
}
