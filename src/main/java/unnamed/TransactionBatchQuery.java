/*
 * Reads several transactions by ID in one call and returns those found in the order first
 * requested. Duplicate IDs are dropped, IDs outside 1 to countPages() minus 1 are skipped and null
 * reads are left out, so the list can be shorter than the request or empty. A null or empty ID
 * array returns invalidResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class TransactionBatchQuery extends TransactionRequest {

    public int[] listTransactionID;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (listTransactionID == null || listTransactionID.length == 0) {

            return invalidResult;
        }

        final int size = (int) transactionStore.countPages();
        final ArrayList<TransactionRecord> list = new ArrayList<>();
        Arrays.stream(listTransactionID)
            .distinct()
            .forEach(id -> {

                if (id > 0 && id < size) {

                    final TransactionRecord transaction = transactionStore.readTransaction(id);
                    if (transaction != null) {

                         list.add(transaction);
                    }
                }
            });

        final ApiResponse response = new ApiResponse(1);
        response.data = list;

        return response;
    }

    @Override
    public final void initDefaults(final Request request) {

        // Sample request: IDs 1 through 10.
        listTransactionID = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }
}
