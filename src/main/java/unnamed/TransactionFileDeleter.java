/*
 * Deletes the file at root.getTransactionPath for a transaction ID from 1 to countTransactions() -
 * 1; ID 0 and larger values get outOfSizeResult.
 */
package unnamed;

public class TransactionFileDeleter extends WriteRequestHandler {
    public int transactionID;
    
    @Override
    public final Object execute(Session session, Request request) {
        // check parameters
        if (transactionID <= 0 ||
            transactionStore.countTransactions() <= transactionID) {
            return outOfSizeResult;
        }

        AppConfig.deleteFile(root.getTransactionPath(transactionID));

        return successResult;
    }
}
