package unnamed;

import java.io.File;

/** The avatar or the icon of an employee, for everyone who shows it. */
public class EmployeeImageFile extends BaseService {
    public int employeeID;
    private final boolean icon;

    public EmployeeImageFile(boolean icon) {
        this.icon = icon;
    }

    @Override
    public final Object execute(Request request) {
        if (employeeID <= 0 || employeeDb.countEmployees() <= employeeID) {
            return outOfSizeResult;
        }
        return new File(icon ? employeeDb.iconPath(employeeID) : employeeDb.avatarPath(employeeID));
    }
}
