/*
 * Returns a File for the employee's profile path, after checking that the ID is from 1 to count
 * minus 1.
 */
package unnamed;

import java.io.File;

public class EmployeeFileRequest extends EmployeeRequestBase {
    public int employeeID;

    @Override
    public final Object execute(Session session, Request request) {
        if (employeeID <= 0 || employeeDb.getCount() <= employeeID) {
            return outOfSizeResult;
        }
        return new File(employeeDb.profilePath(employeeID));
    }
}
