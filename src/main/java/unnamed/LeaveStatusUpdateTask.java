/*
 * Sets a leave's status through leaveStore.updateStatus after rejecting a negative leaveID or
 * employeeID. timeOfYear is passed on unchecked, and a false return maps to failureResult.
 */
package unnamed;

public class LeaveStatusUpdateTask extends LeaveBaseCommand {
   public long timeOfYear;
   public int leaveID;
   public int employeeID;
   public byte status;

   @Override
   public final Object execute(Session session, Request request) {
      if (leaveID < 0
        || employeeID < 0) {
         return invalidResult;
      }

      if (leaveStore.updateStatus(true, timeOfYear, leaveID, employeeID, status)) {
         return successResult;
      }
      return failureResult;
   }
}
