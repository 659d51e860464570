/*
 * Returns the session employee's attachment path from employeeDb as a File, or null without a
 * session.
 */
package unnamed;

import java.io.File;

public class AttachmentFileHandler extends EmployeeTokenHandler {
    @Override
    public final Object execute(Session session, Request request) {
        return session == null ? null : new File(employeeDb.attachmentPath(session.employeeID));
    }
}
