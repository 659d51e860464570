/*
 * Sets a transaction's submitted fund ID when the ID lies between 1 and countPages() minus 1. Once
 * a non-zero fund is stored, a session holding neither Codec.P0 nor Codec.P30 is denied, while a
 * null session or a first setting goes through.
 */
package unnamed;

public class TransactionSubmitFund extends TransactionRequest {

    public int transactionID;
    public long submitfundID;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (transactionID > 0 
            && transactionStore.countPages() > transactionID) {
            
            // Without either permission, an already submitted fund cannot be changed
            if (employee != null
                && !employee.hasPermission(Codec.P0)
                && !employee.hasPermission(Codec.P30)
                && transactionStore.getSubmitFund(transactionID) != 0) {

                return permissionDeniedResult;
            }

            transactionStore.setSubmitFundID(transactionID, submitfundID);
            return successResult;
        }

        return outOfSizeResult;
    }
}
