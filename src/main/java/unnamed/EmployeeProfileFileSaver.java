/*
 * Stores or removes one employee's profile file from the uploaded data and keeps
 * setHasProfileDescription in step with that file. The work happens in denyAccess, and
 * allowedEmployeeIds passes on the employee IDs held by the context.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class EmployeeProfileFileSaver extends AuthorizedCommand {

    public int employeeID;

    @Override
    public final ApiResponse denyAccess() {
        final EmployeeDatabase employeeDb = BaseService.employeeDb;
        // IDs from 1 to countEmployees minus one are accepted; anything else answers
        // outOfSizeResult before any file is touched.
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return BaseService.outOfSizeResult;
        }
        if (data != null && data.length != 0) {
            try {
                Files.write(Paths.get(employeeDb.profilePath(employeeID)), data, StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING);
                // The overtime flag is set only when the write succeeds. An IOException is
                // printed and gives the exception result.
                employeeDb.setHasProfileDescription(employeeID, true);
            }
            catch (IOException e) {
                e.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        else {
            // The boolean result of delete is ignored, so a missing file still clears the flag and
            // the call answers success.
            new File(employeeDb.profilePath(employeeID)).delete();
            employeeDb.setHasProfileDescription(employeeID, false);
        }
        return BaseService.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return this.context.employeeIds;
    }
}
