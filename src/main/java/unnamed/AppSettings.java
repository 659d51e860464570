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

    /** {employeeID, slot index} of the login device whose identifier is loginIdentifier; null when none is. */
    public int[] lookupLogin(String loginIdentifier) {
        final long identifier;
        try {
            identifier = Long.parseLong(loginIdentifier);
        } catch (NumberFormatException e) {
            return null;
        }
        final long count = BaseService.employeeDb.countEmployees();
        for (int employeeID = 1; identifier != 0L && employeeID < count; employeeID++) {
            final DeviceRecord[] devices = BaseService.employeeDb.readLoginDevices(employeeID);
            for (int index = 0; index < devices.length; index++)
                if (devices[index] != null && devices[index].identifier == identifier)
                    return new int[] {employeeID, index};
        }
        return null;
    }
}
