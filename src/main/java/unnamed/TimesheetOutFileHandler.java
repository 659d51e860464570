/*
 * Returns a File for one timesheet's check-out data, located through PathResolver by employee,
 * month timestamp and timesheet ID.
 */
package unnamed;

import java.io.File;

public class TimesheetOutFileHandler extends ShiftBaseService {
    public long timeOfMonth;
    public int employeeID;
    public int timesheetID;

    @Override
    public final Object execute(final Session session, final Request request) {
        return new File(TimesheetOutFileHandler.paths.checkoutDataPath(this.employeeID, this.timeOfMonth, this.timesheetID));
    }
}
