/*
 * Deletes each employee's timesheet file for one month by its path and answers with the count of
 * files actually removed. A call with a session is refused for months before last month.
 */
package unnamed;

import java.io.File;

/** Deletes the timesheet files of a month for every employee; data is the number of files deleted. */
public class TimesheetDeleteAllMonthHandler extends ShiftSaveHandler {
    public long timeOfMonth;

    @Override
    public final Object execute(Session session, Request request) {
        if (session != null) {
            if (timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis())) {
                return new ApiResponse(-128, "only Owner!");
            }
        }

        int deleted = 0;
        long count = employeeDb.count();
        // Employee IDs run from 1 up to count minus one. A missing file adds nothing to deleted,
        // because File.delete returns false for it.
        for (int employeeID = 1; employeeID < count; employeeID++) {
            if (new File(timesheetStore.pathProvider.timesheetPath(employeeID, timeOfMonth)).delete()) deleted++;
        }
        return new ApiResponse(1, null, deleted);
    }

    @Override
    public final void initDefaults(Request msg) {
        // The sample request targets the current month.
        timeOfMonth = System.currentTimeMillis();
    }
}
