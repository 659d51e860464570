package unnamed;

/** An employee's leave balance, read by EmployeeDatabase.readLeaveBalance. */
public class EmployeeLeaveProfile {
    public int employeeID;
    public float maxLeaveAllowance;
    public float leaveAllowance;
}
