package unnamed;

import java.io.File;

public class IdCardFileHandler extends EmployeeTokenHandler {
    @Override
    public final Object execute(Session session, Request request) {
        return session == null ? null : new File(employeeDb.payPath(session.employeeID));
    }

    public IdCardFileHandler() {
    }
}
