/*
 * Answers with a File for one timesheet record's check-in data, with its path built by the shared
 * paths from employee, month and timesheetID.
 */
package unnamed;

import java.io.File;

public class TimesheetInFileHandler extends ShiftBaseService {
    public long timeOfMonth;
    public int employeeID;
    public int timesheetID;

    @Override
    public final Object execute(final Session session, final Request request) {
        return new File(TimesheetInFileHandler.paths.checkinDataPath(this.employeeID, this.timeOfMonth, this.timesheetID));
    }
}
