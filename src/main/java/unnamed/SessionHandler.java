package unnamed;

/** What the employee token names: the employee and its permissions (none for the owner). */
public class SessionHandler extends EmployeeTokenHandler {
    @Override
    public final Object execute(final Session session, final Request request) {
        return new ApiResponse(1, null, session);
    }
}
