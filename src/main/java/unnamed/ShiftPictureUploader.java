package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ShiftPictureUploader extends AuthorizedCommand {

    public int employeeID;

    @Override
    public final ApiResponse denyAccess() {
        if (employeeID <= 0 || BaseService.employeeDb.countEmployees() <= employeeID) {
            return BaseService.outOfSizeResult;
        }
        // Non-empty data overwrites the avatar, and null or empty data deletes it. A write error
        // answers Exception.
        if (data != null && data.length != 0) {
            try {
                Files.write(Paths.get(BaseService.employeeDb.avatarPath(employeeID)), data, StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING);
            }
            catch (IOException e) {
                e.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        else {
            new File(BaseService.employeeDb.avatarPath(employeeID)).delete();
        }
        // After either branch, unless the write failed, every ClientSession is sent the employee ID.
        final ByteWriter writer = new ByteWriter((short)990);
        writer.writeInt(employeeID);
        SessionManager.getOrCreateForMemory().broadcastToType(writer, ClientSession.class);
        return BaseService.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return this.context.employeeIds;
    }
}
