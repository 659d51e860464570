/*
 * For a valid employee ID, returns the login devices read from employeeDb under the key data, and
 * the employee's employeeCache entry under register, so both views of the device slots come back
 * together.
 */
package unnamed;

import java.util.HashMap;

public class EmployeeRegisterQuery extends EmployeeCommand {

    public int employeeID;

    @Override
    public final Object execute(final Session employee, final Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        // The register entry is whatever the cache holds, which is null when nothing was stored
        // for this employee.
        final HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("data", employeeDb.readLoginDevices(employeeID));
        map.put("register", employeeDb.employeeCache.get(employeeID));
        final ApiResponse response = new ApiResponse(1);
        response.data = map;
        return response;
    }

    @Override
    public final void initDefaults(final Request request) {
        employeeID = 1;
    }
}
