/*
 * Sets a transaction's signing timeout when the ID lies between 1 and countPages() minus 1,
 * otherwise returns outOfSizeResult. TransactionFileUpload refuses uploads once this time has
 * passed.
 */
package unnamed;

public class TransactionSigningTimeoutUpdate extends TransactionRequest {

    public int transactionID;
    public long signingTimeout;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (transactionID > 0 
            && transactionStore.countPages() > transactionID) {
            
            transactionStore.setSigningTimeout(
                transactionID,
                signingTimeout);

            return successResult;
        }

        return outOfSizeResult;
    }
}
