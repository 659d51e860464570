/*
 * Writes an acceptance status, the acting employee and the current time into a transaction's
 * stored record as one 13-byte block. The ID must lie between 1 and countPages() minus 1, and the
 * transaction is appended to the store's version list before the write. allowedEmployeeIds returns
 * Codec.ACCEPTANCE_FLAGS.
 */
package unnamed;

import java.nio.ByteBuffer;

public class TransactionAcceptanceUpdate extends AcceptanceRequestBase {
        
    public int transactionID;
    public byte acceptanceStatus;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (transactionID > 0 
            && TransactionRequest.transactionStore.countPages() > transactionID) {
            
            int employeeID;
            if (employee == null) {

                // A call without a session is recorded under Integer.MAX_VALUE.
                employeeID = Integer.MAX_VALUE;
            } else {

                employeeID = employee.employeeID;
            }

            final TransactionTable tt = TransactionRequest.transactionStore;
            tt.versions.append(transactionID);

            // Status, employee and time, stored at offset 74 of the record
            final ByteBuffer buffer = ByteBuffer.allocate(13);
            buffer.put(acceptanceStatus);
            buffer.putInt(employeeID);
            buffer.putLong(System.currentTimeMillis());
            // flip sets the limit to the 13 bytes written (1 status, 4 ID, 8 time) and the
            // position back to 0.
            buffer.flip();

            // For transaction 2 the block starts at 2 * 172 + 74 = 418.
            tt.writeBuffer(
                transactionID * 172 + 74,
                buffer);
            
            return successResult;
        }
        
        return outOfSizeResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {

        return Codec.ACCEPTANCE_FLAGS;
    }
}
