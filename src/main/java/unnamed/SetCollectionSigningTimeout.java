/*
 * Sets the signing timeout of a collection whose id lies in 0..countPages()-1; the default is one
 * week from now.
 */
package unnamed;

public class SetCollectionSigningTimeout extends TransactionRequest {
    public int collectionID;
    public long signingTimeout;

    @Override
    public Object execute(Session session, Request request) {
        if (collectionID < 0 || collectionID >= collectionStore.countPages()) {
            return outOfSizeResult;
        }
        collectionStore.setSigningTimeout(collectionID, signingTimeout);
        return successResult;
    }

    @Override
    public void initDefaults(Request request) {
        // 1000 * 60 * 60 * 24 * 7 is 604,800,000 ms, or seven days, which fits in an int before
        // being added to the long time.
        signingTimeout = System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 7;
    }
}
