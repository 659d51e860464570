/*
 * Stores or removes one employee's attachment file from the uploaded data and keeps
 * setHasProfileAttachment in step with that file. The work happens in denyAccess, and
 * allowedEmployeeIds passes on the employee IDs held by the context.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class EmployeeAttachmentFileSaver extends AuthorizedCommand {

    public int employeeID;

    @Override
    public final ApiResponse denyAccess() {
        final EmployeeDatabase employeeDb = BaseService.employeeDb;
        // IDs from 1 to countEmployees minus one are accepted; anything else answers
        // outOfSizeResult before any file is touched.
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return BaseService.outOfSizeResult;
        }
        // Non-empty data overwrites the attachment file. The active flag is set only if the write
        // succeeds; a write error is printed and gives the exception result.
        if (data != null && data.length != 0) {
            try {
                Files.write(Paths.get(employeeDb.attachmentPath(employeeID)), data, StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING);
                employeeDb.setHasProfileAttachment(employeeID, true);
            }
            catch (IOException e) {
                e.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        else {
            // The boolean result of delete is ignored, so a file that was already absent still
            // clears the flag and answers success.
            new File(employeeDb.attachmentPath(employeeID)).delete();
            employeeDb.setHasProfileAttachment(employeeID, false);
        }
        return BaseService.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return this.context.employeeIds;
    }
}
