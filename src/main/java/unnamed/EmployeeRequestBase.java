package unnamed;

/** A job for the owner or any logged-in employee about one employee. */
public abstract class EmployeeRequestBase extends EmployeeTokenHandler {
}
