package unnamed;

/** The ids of the employees changed since a version, and the version to ask from next. */
public class ListRecentEmployees extends AcceptanceRequestBase {
    public int version;

    @Override
    public final Object execute(Session session, Request request) {
        return new ApiResponse(1, null, employeeDb.versionStore.readFrom(version));
    }
}
