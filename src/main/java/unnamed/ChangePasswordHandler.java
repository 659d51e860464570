/*
 * Changes the signed-in employee's password after checking the employee range, that both passwords
 * are present and that the old one matches the session.
 */
package unnamed;

public class ChangePasswordHandler extends EmployeeTokenHandler {
    public String oldPassword;
    public String newPassword;

    @Override
    public final Object execute(Session session, Request request) {
        if (session == null) {
            return onlyEmployeeResult;
        } else if (session.employeeID > 0 && employeeDb.countEmployees() > session.employeeID) {
            if (isNullOrEmpty(newPassword) || isNullOrEmpty(oldPassword)) {
                return invalidResult;
            }

            // This runs on the session before session.password is read, so its effect is in place
            // when the old password is compared.
            accountIndex.recheckAccount(session);
            if (oldPassword.equals(session.password)) {
                return accountIndex.changePassword(session.username, newPassword) ? successResult : errorResult;
            } else {
                return wrongResult;
            }
        } else {
            return outOfSizeResult;
        }
    }
}
