package unnamed;

public class UpdateTransactionStatus extends WriteRequestHandler {

    public int transactionID;
    public byte status;

    @Override
    public final Object execute(Session proposer, Request request) {
        int transactionId = transactionID;
        long closingTime;
        if (transactionId <= 0 || transactionStore.countTransactions() <= transactionId) {
            return outOfSizeResult;
        }
        if (proposer != null && !proposer.isPrivileged()) {
            closingTime = systemConfig.accountingPeriodClosingTime;
            if (transactionStore.getTimestamp(transactionId) < closingTime)
                return closingTimeResult;
        }
        transactionStore.setStatus(transactionId, status);
        return successResult;
    }
}
