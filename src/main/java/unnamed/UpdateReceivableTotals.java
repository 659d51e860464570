/*
 * Recomputes a receivable's totals through transactionStore when receivableID lies between 1 and
 * the page count minus one. Any other ID answers outOfSizeResult.
 */
package unnamed;

public class UpdateReceivableTotals extends TransactionRequest {

    public int receivableID;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (receivableID > 0 
            && receivableStore.countPages() > receivableID) {
            
            transactionStore.updateReceivableTotals(receivableID);
            return successResult;
        }

        return outOfSizeResult;
    }
}
