/*
 * Stores a transaction id as a receivable's latest paid transaction, after checking that the
 * receivable id lies in 1..countPages()-1.
 */
package unnamed;

public class LinkReceivableTransaction extends TransactionRequest {
    public int receivableID;
    public int transactionID;

    @Override
    public Object execute(Session session, Request request) {
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }
        receivableStore.setLatestTransactionIDPaid(receivableID, transactionID);
        return successResult;
    }
}
