package unnamed;

public class CheckEmployeeStatusHandler extends EmployeeTokenHandler {
    @Override
    public final Object execute(Session session, Request request) {
        if (session == null) {
            return new ApiResponse(-1, "Only Employee!");
        } else {
            ApiResponse response = new ApiResponse(1);
            Boolean locked = employeeDb.isEditLocked(session.employeeID);
            response.data = locked;
            return response;
        }
    }

    public CheckEmployeeStatusHandler() {
    }
}
