/*
 * Rewrites a transaction's status, amounts, exchange rate and currency in its stored record,
 * stamps the acting employee and time, and then recomputes the totals of the transaction's
 * receivable. Two writes are made: the ID and time at offset 119, then the status block at offset
 * 4, with the version entry appended between them. The receivable ID for the totals is read back
 * from the store after both writes.
 */
package unnamed;

public class TransactionStatusUpdate extends TransactionRequest {
        
    public int transactionID;
    public byte status;
    public double dept;
    public double paid;
    public double exchangeRate;
    public String currencyCode;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        // A zero or negative rate becomes 1, so the stored rate is always positive.
        if (exchangeRate <= 0) {

            exchangeRate = 1;
        }

        if (transactionID > 0 
            && transactionStore.countPages() > transactionID) {
            
            int employeeID;
            if (employee == null) {

                employeeID = Integer.MAX_VALUE;
            } else {

                employeeID = employee.employeeID;
            }

            // Stamp the employee and time of this update

            final ByteWriter stampWriter = new ByteWriter(0);
            stampWriter.writeInt(employeeID);
            stampWriter.writeLong(System.currentTimeMillis());

            // For transaction 2 the stamp starts at 2 * 172 + 119 = 463.
            transactionStore.writeBytes(
                transactionID    * 172
                    + 119,
                stampWriter.bytes);
            
            // Update Status

            transactionStore.versions.append(transactionID);

            final ByteWriter statusWriter = new ByteWriter(0);
            statusWriter.writeByte(status);
            statusWriter.writeDouble(dept);
            statusWriter.writeDouble(paid);
            statusWriter.writeDouble(exchangeRate);
            statusWriter.writeLong(TransactionTable.codec.encode(currencyCode));

            // For transaction 2 this block starts at 2 * 172 + 4 = 348; the currency is stored as
            // a long from the table's codec.
            transactionStore.writeBytes(
                transactionID * 172 + 4,
                statusWriter.bytes);

            // Rearrange the transaction

            transactionStore.updateReceivableTotals(
                transactionStore.getReceivableID(transactionID));

            return successResult;
        }

        return outOfSizeResult;
    }
}
