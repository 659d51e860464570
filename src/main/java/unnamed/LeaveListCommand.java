package unnamed;

public class LeaveListCommand extends EmployeeTokenHandler {
    public static LeaveStore leaveStore;
    /**
     * ID of the employee that is requesting the list of Leaves
     */
    public int employeeID;

    @Override
    public final void initDefaults(Request r) {
        employeeID = 10;
    }

    @Override
    public final Object execute(Session session, Request r) {
        if (session == null) {
            // lỗi không có token
            return BaseService.onlyEmployeeResult;
        } else {
            ApiResponse rpn = new ApiResponse(1);
            // Uses the session's employee ID, not the employeeID field set in setup, so a caller
            // only lists their own leaves.
            rpn.data = leaveStore.queryByEmployee(session.employeeID, System.currentTimeMillis());
            return rpn;
        }
    }
}
