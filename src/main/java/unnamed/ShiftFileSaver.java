package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ShiftFileSaver extends AuthorizedCommand {

    @Override
    public final ApiResponse denyAccess() {
        // Data is written over the profile root path itself, and null or empty data deletes it.
        // Write errors are printed and answer Exception.
        if (data != null && data.length != 0) {
            try {
                Files.write(Paths.get(BaseService.employeeDb.profileRootPath()), data, StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING);
            }
            catch (IOException e) {
                e.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        else {
            new File(BaseService.employeeDb.profileRootPath()).delete();
        }
        return BaseService.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return this.context.employeeIds;
    }
}
