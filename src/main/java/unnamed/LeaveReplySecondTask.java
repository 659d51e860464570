/*
 * Rejects a zero timeOfYear or a negative leaveID, then passes the reply and comment to
 * leaveStore.review with the constant byte 1; a false return becomes notExistResult.
 */
package unnamed;

public class LeaveReplySecondTask extends LeaveStoreHolderCommand {

   public long timeOfYear;
   public int leaveID;
   public byte reply;
   public String comment;

   @Override
   public final Object execute(Session session, Request request) {

      if (timeOfYear == 0 || leaveID < 0) return invalidResult;
      // With no session, the reviewer is recorded as Integer.MAX_VALUE rather than an employee ID.
      int memberID = session == null ? Integer.MAX_VALUE : session.employeeID;
      return leaveStore.review(timeOfYear, leaveID, (byte) 1, memberID, reply, comment) ? successResult : notExistResult;
   }
}
