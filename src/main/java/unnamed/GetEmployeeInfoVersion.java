package unnamed;

/** The latest version of the employee store, to tell whether a sync is due. */
public class GetEmployeeInfoVersion extends AcceptanceRequestBase {
    @Override
    public final Object execute(Session session, Request request) {
        return new ApiResponse(1, null, employeeDb.versionStore.count);
    }
}
