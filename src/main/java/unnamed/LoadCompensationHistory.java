/*
 * Returns one compensation history record by its position. The employee's whole file is read
 * through CompensationHistoryRecord.readAll and then indexed. employeeID must lie from 1 to
 * countEmployees minus one. An index outside the list, such as 3 in a list of 3, returns
 * notExistResult.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/** One record of an employee's compensation history, by its index. */
public class LoadCompensationHistory extends AcceptanceRequestBase {
    public int employeeID;
    public int index;

    @Override
    public final Object execute(Session session, Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        try {
            ArrayList<CompensationHistoryRecord> list = CompensationHistoryRecord.readAll(employeeID, employeeDb.compensationHistoryPath(employeeID));
            return index < 0 || index >= list.size() ? notExistResult : new ApiResponse(1, null, list.get(index));
        } catch (IOException e) {
            ErrorLogger.log("LoadCompensationHistory", "execute", e);
            return exceptionResult;
        }
    }

    /**
     * Returns the same allowed ids, Codec.payrollIds, as the whole-history request.
     */
    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.payrollIds;
    }
}
