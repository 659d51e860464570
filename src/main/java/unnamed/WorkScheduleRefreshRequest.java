/*
 * Regenerates the month's schedule for each employee with positive work days and a non-empty group
 * name: the group's template is filled for the whole month of timeOfMonth, stamped with the
 * employee's attendance settings and appended with holiday checking. Records overlapping stored
 * ones are skipped by insertTimesheets, so a rerun only adds what is missing. Accepted runs are at
 * least 20 seconds apart.
 */
package unnamed;

import java.util.ArrayList;

public class WorkScheduleRefreshRequest extends ShiftSaveHandler {
    /**
     * Shared by all instances; holds the earliest time another refresh may start.
     */
    private static long nextRunTime = 0;
    public long timeOfMonth;

    @Override
    public final Object execute(Session session, Request request) {
        if (shiftStore.template == null) {
            ApiResponse response = new ApiResponse(-1);
            response.message = "WorkSchedule had not setup";
            return response;
        }

        if (session != null) {
            if (timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis())) {
                return new ApiResponse(-128, "only Owner!");
            }
        }

        // A call within 20 seconds of the last accepted run returns timeoutResult; the window is
        // set before the scan, so it counts from the start of a run, and calls refused earlier do
        // not move it.
        if (System.currentTimeMillis() < nextRunTime) return timeoutResult;
        nextRunTime = System.currentTimeMillis() + 20 * 1000; // quét lại 20 giây sau

        long count = employeeDb.count();
        // Employee ids start at 1, so id 0 is never refreshed.
        for (int employeeID = 1; employeeID < count; employeeID++) {
            int workDays = employeeDb.getWorkDays(employeeID);
            if (workDays > 0) {
                String groupName = employeeDb.getGroupName(employeeID);
                if (groupName != null && !groupName.isEmpty()) {
                    ArrayList items = new ArrayList();
                    // The group name is the template key, filled from the first day of the month
                    // for daysThisMonth days.
                    shiftStore.fillSchedule(groupName, TimeUtils.startOfMonth(timeOfMonth), TimeUtils.daysThisMonth(timeOfMonth), items);
                    if (items.size() > 0) {
                        byte attendanceType = employeeDb.getAttendanceType(employeeID);
                        byte ipType = employeeDb.getIpType(employeeID);
                        boolean isTakePicture = employeeDb.isTakePicture(employeeID);
                        boolean flagCoordinates = employeeDb.isFlagCoordinates(employeeID);
                        items.forEach((item) -> {
                            final TimesheetRecord record = (TimesheetRecord) item;
                            record.attendanceType = attendanceType;
                            record.ipType = ipType;
                            record.isTakePicture = isTakePicture;
                            record.flagCoordinates = flagCoordinates;
                        });

                        // The status byte is dropped, so this request reports success even when
                        // inserts fail.
                        timesheetStore.insertTimesheets(employeeID, timeOfMonth, items, true); // all
                    }
                }
            }
        }

        return successResult;
    }

    @Override
    public final void initDefaults(Request msg) {
        timeOfMonth = System.currentTimeMillis();
    }
}
