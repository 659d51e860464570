/*
 * Sets one maximum and one current leave allowance on every employee record through
 * employeeDb.setLeaveAllowanceAll, with no checks on either value.
 */
package unnamed;

public class AllowanceStoreTask extends LeaveBaseCommand {
   public float maxLeaveAllowance;
   public float leaveAllowance;

   @Override
   public final Object execute(Session session, Request request) {
      employeeDb.setLeaveAllowanceAll(maxLeaveAllowance, leaveAllowance);
      return successResult;
   }
}
