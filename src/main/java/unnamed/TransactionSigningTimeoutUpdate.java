package unnamed;

public class TransactionSigningTimeoutUpdate extends TransactionRequest {

    public int transactionID;
    public long signingTimeout;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (transactionID > 0 
            && transactionTable.countPages() > transactionID) {
            
            transactionTable.setSigningTimeout(
                transactionID,
                signingTimeout);

            return successResult;
        }

        return outOfSizeResult;
    }
}
