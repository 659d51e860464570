/*
 * Overwrites every stored field of an existing collection, including status and linked
 * transaction, under the requesting employee's id, or under Integer.MAX_VALUE when there is no
 * session.
 */
package unnamed;

public class UpdateCollectionRecord extends TransactionRequest {
    public int collectionID;

    public byte status;
    public int linkTransactionID;

    public String collectionName;
    public String collectionDescription;
    public double targetAmount;
    public String currencyCode;
    public long dueDate;

    @Override
    public Object execute(Session session, Request request) {
        // Unlike receivable ids, collection id 0 is accepted here; the valid range is
        // 0..countPages()-1.
        if (collectionID < 0 || collectionID >= collectionStore.countPages()) {
            return outOfSizeResult;
        }
        int employeeID = session == null ? Integer.MAX_VALUE : session.employeeID;
        collectionStore.saveCollection(collectionID, employeeID, status, linkTransactionID,
                collectionName, collectionDescription, targetAmount, currencyCode, dueDate);
        return successResult;
    }
}
