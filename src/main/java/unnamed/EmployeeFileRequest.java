package unnamed;

import java.io.File;

public class EmployeeFileRequest extends EmployeeRequestBase {
    public int employeeID;

    @Override
    public final Object handle(Session session, Request request) {
        if (employeeID <= 0 || employeeDb.getCount() <= employeeID) {
            return outOfSizeResult;
        }
        return new File(employeeDb.getFilePath(employeeID));
    }
}
