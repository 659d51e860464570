/*
 * Updates a transaction's amounts and currency in the ledger bytes, stamps who made the edit and
 * when, and then refreshes the totals of the liability linked to the transaction.
 */
package unnamed;

public class UpdateTransactionAmounts extends WriteRequestHandler {

    public int transactionID;
    public double dept;
    public double paid;
    public double exchangeRate;
    public String currencyCode;

    @Override
    public final Object execute(Session employee, Request request) {
        int id = transactionID;
        if (id <= 0 || transactionStore.countTransactions() <= id) {
            return outOfSizeResult;
        }
        if (!(employee == null || employee.isPrivileged())) {
            if (transactionStore.getTimestamp(id) < systemConfig.accountingPeriodClosingTime) {
                return closingTimeResult;
            }
        }
        // who edited the record and when
        ByteWriter editor = new ByteWriter(0);
        editor.writeInt(employee == null ? Integer.MAX_VALUE : employee.employeeID);
        editor.write(System.currentTimeMillis());
        // The editor block sits at the id times 184 plus 123 and holds an int employee id, then
        // the millisecond time; for transaction 2 that is byte 491.
        transactionStore.writeBytes(id * 184 + 123, editor.buffer);
        transactionStore.version.append(id);
        // amounts section of the record
        ByteWriter amounts = new ByteWriter(0);
        amounts.write(dept);
        amounts.write(paid);
        amounts.write(exchangeRate);
        amounts.write(Ledger.codec.encode(currencyCode));
        // The amounts go at the id times 184 plus 5, in the order dept, paid, exchange rate, then
        // the encoded currency code.
        transactionStore.writeBytes(id * 184 + 5, amounts.buffer);
        // Totals are recomputed after the new amounts are written, so the liability picks up the
        // updated values.
        transactionStore.updateLiabilityTotals(transactionStore.getLiabilityID(transactionID));
        return successResult;
    }
}
