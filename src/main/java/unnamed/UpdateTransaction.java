/*
 * Rewrites the main fields of an existing transaction by passing them to addTransaction under the
 * transaction's id.
 */
package unnamed;

public class UpdateTransaction extends WriteRequestHandler {
    public int transactionID;
    public long accountingPeriod;
    public long timeCash;
    public String name;
    public String description;
    public int fundAccountID;
    public int accountantID;
    public String receiver;
    public byte paymentMethod;

    @Override
    public final Object execute(Session employee, Request request) {

        int id = transactionID;
        if (id <= 0 || transactionStore.countTransactions() <= id) {
            return outOfSizeResult;
        }
        final long closingTime = systemConfig.accountingPeriodClosingTime;
        // Non-null, unprivileged callers face two checks: both the new accounting period and the
        // stored timestamp must be at or after the closing time, and failing either returns the
        // closing-time result.
        if (!(employee == null || employee.isPrivileged())) {
            if (accountingPeriod < closingTime) {
                return closingTimeResult;
            }
            if (transactionStore.getTimestamp(id) < closingTime) {
                return closingTimeResult;
            }
        }
        // The editor id is Integer.MAX_VALUE for a null session, and accountantID is passed before
        // fundAccountID.
        transactionStore.addTransaction(id, employee == null ? Integer.MAX_VALUE : employee.employeeID,
                accountingPeriod, timeCash, name, description, accountantID, fundAccountID, receiver, paymentMethod
        );

        return successResult;
    }
}
