/*
 * Saves or removes the signed-in employee's attachment file from the uploaded bytes and keeps the
 * profile-attachment flag in step. After the null-session check, only the edit lock is checked.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadPayslipHandler extends AttachmentHandlerBase {
    @Override
    public final ApiResponse execute(Session session, Request request) {
        if (session == null) {
            return onlyEmployeeResult;
        } else if (employeeDb.isEditLocked(session.employeeID)) {
            return lockedResult;
        } else {
            if (fileContent == null || fileContent.length == 0) {
                // Empty or missing content removes the file at attachmentPath and clears the flag,
                // ignoring the delete result.
                File file = new File(employeeDb.attachmentPath(session.employeeID));
                file.delete();
                employeeDb.setHasProfileAttachment(session.employeeID, false);
            } else {
                try {
                    Files.write(Paths.get(employeeDb.attachmentPath(session.employeeID)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                    // The flag is set only after the write succeeds; on an IOException it keeps
                    // its previous value.
                    employeeDb.setHasProfileAttachment(session.employeeID, true);
                } catch (IOException e) {
                    e.printStackTrace();
                    return exceptionResult;
                }
            }

            return successResult;
        }
    }

    public UploadPayslipHandler() {
    }
}
