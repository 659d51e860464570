/*
 * Returns one employee's basic record, defaulting to employee 1, and rejects IDs outside 1 to
 * countEmployees() - 1.
 */
package unnamed;

/** The info of one employee. */
public class GetEmployeeInfo extends AcceptanceRequestBase {
    public int employeeID;

    @Override
    public final Object execute(Session session, Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        return new ApiResponse(1, null, employeeDb.readEmployee(employeeID));
    }

    @Override
    public final void initDefaults(Request request) {
        employeeID = 1;
    }
}
