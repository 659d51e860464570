/*
 * Returns an employee's full details to four fixed IDs once the employee ID is in range.
 */
package unnamed;

/** All the data of one employee, for the HRM and finance staff. */
public class GetEmployeeData extends AcceptanceRequestBase {
    public int employeeID;

    @Override
    public final Object execute(Session session, Request request) {
        // The range is 1 to countEmployees() - 1, and anything outside it gets outOfSizeResult.
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        return new ApiResponse(1, null, employeeDb.readEmployeeDetails(employeeID));
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return new long[]{Codec.P0, Codec.P1, Codec.P10, Codec.P12};
    }

    @Override
    public final void initDefaults(Request request) {
        // Employee 1 is the default ID, the lowest one that passes the range check.
        employeeID = 1;
    }
}
