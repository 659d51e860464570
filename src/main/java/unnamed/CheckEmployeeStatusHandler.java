/*
 * Reports whether the signed-in employee's profile is edit-locked. The boolean from employeeDb is
 * returned as the response data, and a missing session gets -1.
 */
package unnamed;

public class CheckEmployeeStatusHandler extends EmployeeTokenHandler {
    @Override
    public final Object execute(Session session, Request request) {
        if (session == null) {
            return new ApiResponse(-1, "Only Employee!");
        } else {
            ApiResponse response = new ApiResponse(1);
            response.data = employeeDb.isEditLocked(session.employeeID);
            return response;
        }
    }

    public CheckEmployeeStatusHandler() {
    }
}
