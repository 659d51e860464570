package unnamed;

public class TransactionFileDeleter extends WriteRequestHandler {
    public int transactionID;
    
    @Override
    public final Object execute(Session session, Request request) {
        // check parameters
        if (transactionID <= 0 ||
            transactions.size() <= transactionID) {
            return outOfSizeResult;
        }

        transactions.deleteFile(transactions.getTransactionFilePath(transactionID));

        return successResult;
    }
}
