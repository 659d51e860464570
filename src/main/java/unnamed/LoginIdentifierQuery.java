/*
 * Returns the login identifier that settings gives for an employee and slot, under the key
 * loginIdentifier. It answers invalidResult when the ID is outside 1 to countEmployees minus one
 * or the slot is outside 0 to 2.
 */
package unnamed;

public class LoginIdentifierQuery extends EmployeeCommand {

    public int employeeID;
    public int index;

    @Override
    public final Object execute(final Session employee, final Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return invalidResult;
        }
        if (index < 0 || index > 2) {
            return invalidResult;
        }
        return new ApiResponse(1, "loginIdentifier", settings.loginIdentifierFor(employeeID, index));
    }
}
