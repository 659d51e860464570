package unnamed;

import java.util.ArrayList;

/**
 * Loads a batch of ledger records by id and returns a success response whose data is the list of
 * records found. Ids out of range, or with no stored record, are dropped silently, so the list can
 * be shorter than the request.
 */
public class ListTransactions extends WriteRequestHandler {
    public int[] listTransactionIDs;

    @Override
    public final Object execute(Session employee, Request request) {
        LedgerRecord record;
        final int[] listTransactionID = this.listTransactionIDs;
        // A null or empty id array gives the invalid result rather than an empty list.
        if (listTransactionID == null || listTransactionID.length == 0) return invalidResult;
        final int transactionCount = (int) transactionStore.countTransactions();
        final ArrayList<LedgerRecord> transactionRecords = new ArrayList<>();
        for (int id : listTransactionID) {
            // Id 0 and ids at or past the count are skipped; with ids {0, 3, 99} and 50
            // transactions, only record 3 is loaded.
            if (id <= 0 || id >= transactionCount || (record = transactionStore.loadTransaction(id)) == null)
                continue;
            transactionRecords.add(record);
        }
        ApiResponse response = new ApiResponse(1);
        response.data = transactionRecords;
        return response;
    }

    @Override
    public final void initDefaults(Request request) {
        // By default the request asks for ids 1 through 10.
        listTransactionIDs = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.TRANSACTION_LIST_FLAGS;
    }
}
