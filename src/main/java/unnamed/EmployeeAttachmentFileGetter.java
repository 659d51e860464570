/*
 * Returns a File at the employee's attachment path, or outOfSizeResult when the ID is below 1 or
 * not below countEmployees.
 */
package unnamed;

import java.io.File;

public class EmployeeAttachmentFileGetter extends EmployeeCommand {

    public int employeeID;

    @Override
    public final Object execute(final Session employee, final Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        return new File(employeeDb.attachmentPath(employeeID));
    }

}
