/*
 * Loads the contract records for a list of receivable ids and returns invalidResult for a null or
 * empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ReceivableListQuery extends TransactionRequest {

    public int[] listReceivableID;

    @Override
    public Object execute(Session session, Request request) {
        if (listReceivableID == null || listReceivableID.length == 0) {
            return invalidResult;
        }
        int count = (int) receivableStore.countPages();
        ArrayList list = new ArrayList();
        // Duplicates are read once in first-seen order, and ids outside 1..count-1 or whose load
        // returns null are skipped, so [2, 2, 0] yields at most one record.
        Arrays.stream(listReceivableID).distinct().forEach(id -> {
            if (id > 0 && id < count) {
                ContractRecord record = receivableStore.loadReceivable(id);
                if (record != null) {
                    list.add(record);
                }
            }
        });
        ApiResponse response = new ApiResponse(1);
        response.data = list;
        return response;
    }

    @Override
    public void initDefaults(Request request) {
        listReceivableID = new int[]{1, 2, 3, 4, 5, 6};
    }
}
