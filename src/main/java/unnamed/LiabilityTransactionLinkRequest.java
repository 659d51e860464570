/*
 * Stores a transaction ID as the latest paid transaction of a liability.
 */
package unnamed;

public class LiabilityTransactionLinkRequest extends WriteRequestHandler {

    public int liabilityID;
    public int transactionID;

    @Override
    public final Object execute(Session session, Request request){
        if(this.liabilityID <= 0|| this.liabilityStore.countPages() <= this.liabilityID)
            return outOfSizeResult;

        // Only the liability ID is range-checked; the transaction ID is stored as given.
        this.liabilityStore.setLatestTransactionIDPaid(this.liabilityID, this.transactionID);
        return successResult;
    }
}
