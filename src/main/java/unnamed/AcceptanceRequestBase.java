package unnamed;

/**
 * A job for the owner or for an employee whose permission bits meet allowedEmployeeIds(): an owner
 * token runs it with a null session; an employee token that decodes, names an employee of the
 * store and holds any one of the masks runs it with the employee's session.
 */
public abstract class AcceptanceRequestBase extends BaseService {

    public abstract Object execute(Session session, Request request);

    /** Permission bit masks, any one of which lets an employee in; null lets every employee in. */
    public long[] allowedEmployeeIds() {
        return null;
    }

    @Override
    public final Object execute(Request request) {
        String ownerToken = request.getParameter("token-owner");
        if (!isEmpty(ownerToken))
            return AdminHandler.tokenCodec.isTokenValid(ownerToken) ? execute((Session) null, request) : tokenErrorResult;

        String token = request.getParameter("token-employee");
        if (isEmpty(token))
            return tokenNullResult;
        Session session = EmployeeTokenHandler.tokenCodec.decode(token);
        if (session == null || session.employeeID <= 0 || employeeDb.filePageCount() <= session.employeeID)
            return tokenErrorResult;
        long[] masks = allowedEmployeeIds();
        if (masks == null)
            return execute(session, request);
        for (long mask : masks)
            if (session.canAccess(mask))
                return execute(session, request);
        return permissionDeniedResult;
    }
}
