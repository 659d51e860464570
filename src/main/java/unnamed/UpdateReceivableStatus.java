/*
 * Sets the status byte of a receivable after checking that its id lies in 1..countPages()-1, and
 * returns outOfSizeResult otherwise.
 */
package unnamed;

public class UpdateReceivableStatus extends TransactionRequest {

    public int receivableID;
    public byte status;

    @Override
    public Object execute(Session session, Request request) {
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }

        receivableStore.setStatus(receivableID, status);
        return successResult;
    }
}
