package unnamed;

/** An employee job for the owner or any logged-in employee, with the employees' login accounts at hand. */
public abstract class EmployeeCommand extends AcceptanceRequestBase {
    public static AccountIndex accountDb;
}
