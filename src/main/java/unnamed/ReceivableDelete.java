package unnamed;

public class ReceivableDelete extends TransactionRequest {

    public int receivableID;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (receivableID > 0 
            && receivableTable.countPages() > receivableID) {
            
            transactionTable.reindex(receivableID);
            return successResult;
        }

        return outOfSizeResult;
    }
}
