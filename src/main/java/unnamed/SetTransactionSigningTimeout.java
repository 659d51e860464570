/*
 * Stores the signing timeout value for one transaction in the ledger after the range check, with
 * ids running from 1 to countTransactions()-1.
 */
package unnamed;

public class SetTransactionSigningTimeout extends WriteRequestHandler {
    public int transactionID;
    public long signingTimeout;

    @Override
    public final Object execute(Session employee, Request request) {
        int id = transactionID;
        long timeout = signingTimeout;
        if (id <= 0 || transactionStore.countTransactions() <= id) {
            return outOfSizeResult;
        }
        // Privileged or null sessions may change the value even for transactions stamped before
        // the closing time.
        if (!(employee == null || employee.isPrivileged())) {
            long closingTime = systemConfig.accountingPeriodClosingTime;
            if (transactionStore.getTimestamp(id) < closingTime)
                return closingTimeResult;
        }
        transactionStore.setSigningTimeoutValue(id, timeout);
        return successResult;
    }
}
