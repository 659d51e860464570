/*
 * Passes a maximum and a current leave allowance to employeeDb.resetLeaveAllowances for all
 * employees, with no checks, and reports success.
 */
package unnamed;

public class AllowanceUpdateTask extends LeaveBaseCommand {
   public float maxLeaveAllowance;
   public float leaveAllowance;

   @Override
   public final Object execute(Session session, Request request) {
      employeeDb.resetLeaveAllowances(maxLeaveAllowance, leaveAllowance);
      return successResult;
   }
}
