/*
 * Checks the request's token headers before handing control to two subclass hooks. An owner token
 * is tried first. An employee token is decoded into a session, and that session is matched against
 * the subclass's allowedEmployeeIds(). Each outcome either returns the subclass's denyAccess()
 * result or one of the shared BaseService results.
 */
package unnamed;

public abstract class AuthorizedCommand extends FileUploadBase {

    public static AppContext context;

    @Override
    public final Object execute(Request q) {
        // A non-empty owner token decides the result alone, and the employee header is then never
        // read.
        String ownerToken = q.getHeader("token-owner");
        if (!isNullOrEmpty(ownerToken))
            if (AdminHandler.tokenCodec.isTokenValid(ownerToken))
                return denyAccess();
            else
                return BaseService.tokenErrorResult;

        String employeeToken = q.getHeader("token-employee");
        if (!isNullOrEmpty(employeeToken)) {
            // Tìm kiếm session theo token
            Session session = EmployeeTokenHandler.tokenCodec.decode(employeeToken);
            if (session == null)
                return BaseService.tokenErrorResult;

            // The employee ID must be positive and below employeeDb.filePageCount(). A null list, or the
            // first id the session can access, returns denyAccess().
            if (session.employeeID > 0 && BaseService.employeeDb.filePageCount() > session.employeeID) {
                long[] empIds = allowedEmployeeIds();
                if (empIds == null)
                    return denyAccess();

                for (long empId : empIds) {
                    if (session.canAccess(empId))
                        return denyAccess();
                }

                // Reached when no listed id passes canAccess, which includes an empty array.
                return BaseService.unauthorizedResult;
            } else
                return BaseService.tokenErrorResult;
        }

        // Reached only when both headers are absent or empty.
        return BaseService.tokenNullResult;
    }

    /**
     * Returning null leads to denyAccess(), while an empty array leads to unauthorizedResult.
     */
    public abstract long[] allowedEmployeeIds();

    public abstract ApiResponse denyAccess();
}
