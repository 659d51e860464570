/*
 * Saves or removes an employee's icon file from the uploaded bytes. The target ID is the session's
 * employee unless there is no session or the session has flag Codec.P15, in which case the
 * employeeID field from the request is used. There is no edit-lock check and no employeeDb flag is
 * updated.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadDocumentHandler extends AttachmentHandlerBase {
    public int employeeID;

    @Override
    public final ApiResponse execute(Session session, Request request) {
        // When the session lacks the flag, any employeeID supplied in the request is overwritten
        // with the session's own ID.
        if (session != null && !session.hasFlag(Codec.P15)) {
            employeeID = session.employeeID;
        }

        // This range check covers both sources of the ID; with 8 employees, IDs 1 to 7 pass.
        if (employeeID > 0 && employeeDb.countEmployees() > employeeID) {
            if (fileContent == null || fileContent.length == 0) {
                File file = new File(employeeDb.iconPath(employeeID));
                file.delete();
            } else {
                try {
                    Files.write(Paths.get(employeeDb.iconPath(employeeID)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                } catch (IOException e) {
                    e.printStackTrace();
                    return exceptionResult;
                }
            }

            return successResult;
        } else {
            return outOfSizeResult;
        }
    }

    public UploadDocumentHandler() {
    }
}
