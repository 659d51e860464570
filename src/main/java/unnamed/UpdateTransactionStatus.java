/*
 * Sets one transaction's status byte in the ledger once the id falls between 1 and
 * countTransactions()-1.
 */
package unnamed;

public class UpdateTransactionStatus extends WriteRequestHandler {

    public int transactionID;
    public byte status;

    @Override
    public final Object execute(Session proposer, Request request) {
        int transactionId = transactionID;
        if (transactionId <= 0 || transactionStore.countTransactions() <= transactionId) {
            return outOfSizeResult;
        }
        // A null session passes without a check; only a non-null, unprivileged session is held to
        // the closing time against the transaction's timestamp.
        if (proposer != null && !proposer.isPrivileged()) {
            if (transactionStore.getTimestamp(transactionId) < systemConfig.accountingPeriodClosingTime)
                return closingTimeResult;
        }
        transactionStore.setStatus(transactionId, status);
        return successResult;
    }
}
