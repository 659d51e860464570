/*
 * Reports Codec.acceptanceIds as its allowed employee IDs. It rejects a zero timeOfYear or a
 * negative leaveID, then calls review with the constant byte 2, using the static leaveStore named
 * through LeaveStoreHolderCommand because this class does not inherit it.
 */
package unnamed;

public class LeaveReplyThirdTask extends AcceptanceRequestBase {
   public long timeOfYear;
   public int leaveID;
   public String comment;
   public byte reply;

   @Override
   public final long[] allowedEmployeeIds() {
      return Codec.acceptanceIds;
   }

   @Override
   public final Object execute(Session session, Request request) {
      if (timeOfYear == 0 || leaveID < 0) return invalidResult;
      // With no session, the reviewer is recorded as Integer.MAX_VALUE.
      int memberID = session == null ? Integer.MAX_VALUE : session.employeeID;
      return LeaveStoreHolderCommand.leaveStore.review(timeOfYear, leaveID, (byte) 2, memberID, reply, comment) ? successResult : notExistResult;
   }
}
