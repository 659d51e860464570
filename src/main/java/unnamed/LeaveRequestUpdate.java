/*
 * Updates one of the caller's leave requests through leaveStore.updateLeave. A session replaces
 * the given employeeID. timeOfMonth must lie from the start of last month up to, but not
 * including, the bound TimeUtils.startOfYearInTwoYears gives for now. initDefaults sets
 * timeOfMonth to now.
 */
package unnamed;

public class LeaveRequestUpdate extends LeaveStoreHolderCommand {
   public int employeeID;
   public long timeOfMonth;
   public int timesheetID;
   public long timeBegin;
   public long timeEnd;
   public byte leaveType;
   public String reason;
   public float leaveAllowance;
   public int leaveID;

   @Override
   public final Object execute(Session session, Request request) {
      if (session != null) {
         employeeID = session.employeeID;
      }

      if (leaveID < 0
        || timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis())
        || timeOfMonth >= TimeUtils.startOfYearInTwoYears(System.currentTimeMillis())) {
         return invalidResult;
      }
      // A false from the store turns into failureResult, not invalidResult.
      if (leaveStore.updateLeave(leaveID, employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd, false)) {
         return successResult;
      }
      return failureResult;
   }

   @Override
   public final void initDefaults(Request request) {
      timeOfMonth  = System.currentTimeMillis();

   }
}
