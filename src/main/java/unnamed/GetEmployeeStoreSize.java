package unnamed;

/** The size of the employee store: ids run from 1 to size - 1. */
public class GetEmployeeStoreSize extends AcceptanceRequestBase {
    @Override
    public final Object execute(Session session, Request request) {
        return new ApiResponse(1, null, employeeDb.countEmployees());
    }
}
