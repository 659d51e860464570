/*
 * Returns the employee's payslip file for a month as a File, or null when timeOfMonth is 0. A
 * session replaces the given employeeID.
 */
package unnamed;

import java.io.File;

public class MonthlyPayslipFileHandler extends EmployeeTokenHandler {
    public int employeeID;
    public long timeOfMonth;

    @Override
    public final Object execute(Session session, Request request) {
        if (session != null) {
            employeeID = session.employeeID;
        }

        return timeOfMonth == 0L ? null : new File(employeeDb.payslipPath(employeeID, timeOfMonth));
    }
}
