/*
 * Edits an existing leave record through leaveStore.updateLeave, passing every field along with a
 * trailing true flag. It reports failureResult when the store returns false.
 */
package unnamed;

public class LeaveUpdateTask extends LeaveBaseCommand {
   public int leaveID;

   public int employeeID;
   public float  leaveAllowance;
   public long timeOfMonth;
   public int timesheetID;
   public long timeBegin;
   public long timeEnd;
   public byte leaveType;
   public String reason;

   @Override
   public final Object execute(Session session, Request request) {
      // timeOfMonth must lie in the half-open window from the start of last month to the start of
      // the year two years ahead, both taken from the current clock. Only leaveID is checked;
      // employeeID and the other fields go to the store as given.
      if (leaveID < 0
        || timeOfMonth < TimeUtils.startOfLastMonth(System.currentTimeMillis())
        || timeOfMonth >= TimeUtils.startOfYearInTwoYears(System.currentTimeMillis())) {
         return invalidResult;
      }
      if (leaveStore.updateLeave(leaveID, employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd, true)) {
         return successResult;
      }
      return failureResult;
   }
}
