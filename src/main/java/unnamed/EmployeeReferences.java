package unnamed;

/** The reference code of each employee, as EmployeeDatabase keeps it. */
public final class EmployeeReferences {
    private static final EmployeeReferences instance = new EmployeeReferences();

    public static EmployeeReferences getInstance() {
        return instance;
    }

    public String getReference(int employeeID) {
        return BaseService.employeeDb.getReference(employeeID);
    }
}
