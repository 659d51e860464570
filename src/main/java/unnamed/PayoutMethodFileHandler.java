/*
 * Answers with a File for the session employee's pay path, or null when the session is null.
 */
package unnamed;

import java.io.File;

public class PayoutMethodFileHandler extends EmployeeTokenHandler {
    @Override
    public final Object execute(Session session, Request request) {
        return session == null ? null : new File(employeeDb.payPath(session.employeeID));
    }

    public PayoutMethodFileHandler() {
    }
}
