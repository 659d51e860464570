/*
 * Saves or removes the signed-in employee's contract file from the uploaded bytes and keeps the
 * employee's profile-description flag in step with it. After the null-session check, the only gate
 * is the edit lock; there is no employee range check.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadContractHandler extends AttachmentHandlerBase {
    @Override
    public final ApiResponse execute(Session session, Request request) {
        if (session == null) {
            return onlyEmployeeResult;
        } else if (employeeDb.isEditLocked(session.employeeID)) {
            return lockedResult;
        } else {
            // Empty or missing content deletes the file and clears the flag, whether or not the
            // delete succeeded.
            if (fileContent == null || fileContent.length == 0) {
                File file = new File(employeeDb.profilePath(session.employeeID));
                file.delete();
                employeeDb.setHasProfileDescription(session.employeeID, false);

            } else {
                try {
                    Files.write(Paths.get(employeeDb.profilePath(session.employeeID)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                    // The flag is set only after the write succeeds, so a failed write leaves the
                    // old flag value.
                    employeeDb.setHasProfileDescription(session.employeeID, true);
                } catch (IOException e) {
                    e.printStackTrace();
                    return exceptionResult;
                }
            }

            return successResult;
        }
    }

    public UploadContractHandler() {
    }
}
