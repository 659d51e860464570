package unnamed;

/** The login devices of each employee, as EmployeeDatabase keeps them. */
public final class AppSettings {
    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    /** The identifier of login device slot index (0 to 2) of the employee. */
    public long loginIdentifierFor(int employeeID, int index) {
        return BaseService.employeeDb.readLoginDevices(employeeID)[index].identifier;
    }
}
