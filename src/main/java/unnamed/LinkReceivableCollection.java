/*
 * Stores the given collection id on a receivable whose id lies in 1..countPages()-1, returning
 * successResult.
 */
package unnamed;

public class LinkReceivableCollection extends TransactionRequest {
    public int receivableID;
    public int collectionID;

    @Override
    public Object execute(Session session, Request request) {
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }
        receivableStore.setCollectionID(receivableID, collectionID);
        return successResult;
    }
}
