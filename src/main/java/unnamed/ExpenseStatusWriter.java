/*
 * Overwrites the status block of one expense record: a status byte, the acting employee's ID and
 * the current time.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ExpenseStatusWriter extends AcceptanceRequestBase {
    public long expenseID;
    public byte status;

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.expenseLockIds;
    }

    @Override
    public final Object execute(Session session, Request request) {
        ExpenseStore expenseStore = ExpenseTaskBase.expenseStore;
        if (expenseID >= 1 && expenseStore.countPages() > expenseID) {
            // Without a session, Integer.MAX_VALUE is stored as the employee ID.
            int employeeID = session == null ? Integer.MAX_VALUE : session.employeeID;
            long now = System.currentTimeMillis();
            expenseStore.version.append(expenseID);
            // status, employee and time are stored at offset 63 of the expense record
            ByteBuffer buffer = ByteBuffer.allocate(13);
            // 13 bytes = 1 status byte + 4 for the int + 8 for the long.
            buffer.put(status);
            buffer.putInt(employeeID);
            buffer.putLong(now);
            // flip sets position 0 and limit 13, so exactly the written bytes are stored.
            buffer.flip();
            // Records are 245 bytes long; for ID 3 the block starts at 3 * 245 + 63 = 798.
            expenseStore.writeBuffer(expenseID * 245 + 63, buffer);
            return successResult;
        } else {
            return outOfSizeResult;
        }
    }
}
