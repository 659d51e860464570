/*
 * Sets a leave request's status to -1 or 1 through leaveStore.updateStatus, for the session's
 * employee when there is one. Any other status, or a negative leaveID, returns invalidResult.
 * timeOfYear defaults to now.
 */
package unnamed;

public class LeaveStatusSetTask extends LeaveStoreHolderCommand {
   public long timeOfYear;
   public int employeeID;
   public int leaveID;
   public byte status;

   @Override
   public final Object execute(Session session, Request request) {
      if (session != null) {
         employeeID = session.employeeID;
      }

      if (leaveID < 0
       || (status != -1 && status != 1)) {
         return invalidResult;
      }

      if (leaveStore.updateStatus(false, timeOfYear, leaveID, employeeID, status)) {
         return successResult;
      }
      return failureResult;
   }

   @Override
   public final void initDefaults(Request request) {
      timeOfYear  = System.currentTimeMillis();

   }
}
