/*
 * Returns an employee's compensation history file to the payroll IDs after a range check on the
 * employee ID.
 */
package unnamed;

import java.io.File;

/** An employee's compensation history file, 49 bytes a record. */
public class GetCompensationFile extends AcceptanceRequestBase {
    public int employeeID;

    @Override
    public final Object execute(Session session, Request request) {
        // Valid IDs run from 1 to countEmployees() - 1, so 0 and negative IDs are rejected.
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        return new File(employeeDb.compensationHistoryPath(employeeID));
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.payrollIds;
    }
}
