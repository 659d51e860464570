/*
 * Removes an employee's whole timesheet file for one month, the current month by default.
 */
package unnamed;

import java.io.File;

public class DeleteTimesheetFileRequest extends ShiftSaveHandler {
    public long timeOfMonth;
    public int employeeID;

    @Override
    public final Object execute(Session session, Request request) {
        // an out-of-range month falls back to the current one
        if (timeOfMonth < 1704042000000L || 3155333105889404L < timeOfMonth) {
            timeOfMonth = System.currentTimeMillis();
        }

        // The result of File.delete is ignored, so success comes back even when there was no file
        // to remove.
        new File(timesheetStore.pathProvider.timesheetPath(employeeID, timeOfMonth)).delete();
        return successResult;
    }

    @Override
    public final void initDefaults(Request msg) {
        timeOfMonth = System.currentTimeMillis();
    }
}
