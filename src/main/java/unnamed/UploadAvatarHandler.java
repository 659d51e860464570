/*
 * Saves or removes the signed-in employee's avatar from the uploaded bytes, then tells connected
 * clients which employee changed. It checks the employee ID range but not the edit lock. Empty or
 * missing content deletes the stored file, and anything else overwrites it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadAvatarHandler extends AttachmentHandlerBase {
    @Override
    public final ApiResponse execute(Session session, Request request) {
        if (session == null) {
            return new ApiResponse(-1, "Only employee can upload avatar");
        } else if (session.employeeID > 0 && employeeDb.countEmployees() > session.employeeID) {
            // Null and zero-length content are treated the same: as a request to remove the
            // avatar.
            if (fileContent == null || fileContent.length == 0) {
                new File(employeeDb.avatarPath(session.employeeID)).delete();
            } else {
                try {
                    Files.write(Paths.get(employeeDb.avatarPath(session.employeeID)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write returns before the broadcast, so clients are only notified
                    // after a delete attempt or a successful write.
                    return exceptionResult;
                }
            }

            // notify connected clients that this employee's avatar changed
            ByteWriter packet;
            (packet = new ByteWriter((short) 990)).writeInt(session.employeeID);
            // The broadcast goes to every ClientSession, including the uploader's, and carries
            // only the employee ID.
            SessionManager.getOrCreateForMemory().broadcastToType(packet, ClientSession.class);
            return successResult;
        } else {
            return outOfSizeResult;
        }
    }

    public UploadAvatarHandler() {
    }
}
