/*
 * For a client starting a first sync, gives for each of four stores (submit funds, fund accounts,
 * quarter-end closings and customers) the ID range to fetch and the version to sync from next.
 * Each store gets a map with start, end and version, keyed by the store's name.
 */
package unnamed;

import java.util.HashMap;

public class FundFirstSync extends SubmitFundTaskBase {
    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> idSets = new HashMap<>();

        HashMap<String, Object> submitFundRange = new HashMap<>();
        // start is the store's pageCount field, and end is countPages() - 1, the last ID. For
        // example, countPages() of 5 gives an end of 4.
        submitFundRange.put("start", submitFundStore.pageCount);
        submitFundRange.put("end", submitFundStore.countPages() - 1);
        // version is the version index count, the same value FundSync's initDefaults uses as its
        // starting version.
        submitFundRange.put("version", submitFundStore.versionIndex.count);
        idSets.put("submitFund", submitFundRange);

        HashMap<String, Object> fundAccountRange = new HashMap<>();
        fundAccountRange.put("start", TransactionRequest.fundAccountStore.pageCount);
        fundAccountRange.put("end", TransactionRequest.fundAccountStore.countPages() - 1);
        fundAccountRange.put("version", TransactionRequest.fundAccountStore.versionIndex.count);
        idSets.put("fundAccount", fundAccountRange);

        HashMap<String, Object> quarterEndRange = new HashMap<>();
        quarterEndRange.put("start", TransactionRequest.quarterEndStore.pageCount);
        quarterEndRange.put("end", TransactionRequest.quarterEndStore.countPages() - 1);
        quarterEndRange.put("version", TransactionRequest.quarterEndStore.versionIndex.count);
        idSets.put("quarter-end", quarterEndRange);

        HashMap<String, Object> customerRange = new HashMap<>();
        customerRange.put("start", TransactionRequest.customerStore.pageCount);
        customerRange.put("end", TransactionRequest.customerStore.countPages() - 1);
        customerRange.put("version", TransactionRequest.customerStore.versionIndex.count);
        idSets.put("customer", customerRange);


        ApiResponse response = new ApiResponse(1);
        response.data = idSets;
        return response;
    }
}
