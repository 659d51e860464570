/*
 * Reads every compensation history record of one employee from its file. employeeID must be at
 * least 1 and below countEmployees, so with 50 employees the range is 1 to 49. An IOException is
 * logged and returns exceptionResult.
 */
package unnamed;

import java.io.IOException;

/** The whole compensation history of an employee, oldest first. */
public class ListCompensationHistories extends AcceptanceRequestBase {
    public int employeeID;

    @Override
    public final Object execute(Session session, Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        try {
            return new ApiResponse(1, null, CompensationHistoryRecord.readAll(employeeID, employeeDb.compensationHistoryPath(employeeID)));
        } catch (IOException e) {
            ErrorLogger.log("ListCompensationHistories", "execute", e);
            return exceptionResult;
        }
    }

    /**
     * Returns Codec.payrollIds as the employee ids this request allows.
     */
    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.payrollIds;
    }
}
