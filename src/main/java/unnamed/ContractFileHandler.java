/*
 * Returns a File for the session employee's profile path, or null when no session exists.
 */
package unnamed;

import java.io.File;

public class ContractFileHandler extends EmployeeTokenHandler {
    @Override
    public final Object execute(Session session, Request request) {
        return session == null ? null : new File(employeeDb.profilePath(session.employeeID));
    }

    public ContractFileHandler() {
    }
}
