/*
 * Answers, for each of seven finance stores, the page range and version counter a client needs to
 * begin syncing. Each store gets a map of start, end and version under the same key InflowSync
 * uses for that store's data, so a client can pair each range with a later sync answer. The
 * version values are the same counters InflowSync.initDefaults copies into its version fields.
 */
package unnamed;

import java.util.HashMap;

public class InflowFirstSync extends TransactionRequest {
    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        // Outer map: one entry per store, each holding a small map with start, end and version.
        HashMap<String, Object> idSets = new HashMap<>();

        // The first four stores read their version from versionIndex.count.
        HashMap<String, Object> fundAccountRange = new HashMap<>();
        fundAccountRange.put("start", fundAccountStore.pageCount);
        // end is the last page index: countPages() of 5 gives 4, and 0 gives -1.
        fundAccountRange.put("end", fundAccountStore.countPages() - 1);
        fundAccountRange.put("version", fundAccountStore.versionIndex.count);
        idSets.put("fundAccount", fundAccountRange);

        HashMap<String, Object> quarterEndRange = new HashMap<>();
        quarterEndRange.put("start", quarterEndStore.pageCount);
        quarterEndRange.put("end", quarterEndStore.countPages() - 1);
        quarterEndRange.put("version", quarterEndStore.versionIndex.count);
        // The key uses a hyphen, matching the key InflowSync gives the same store's data.
        idSets.put("quarter-end", quarterEndRange);

        HashMap<String, Object> customerRange = new HashMap<>();
        customerRange.put("start", customerStore.pageCount);
        customerRange.put("end", customerStore.countPages() - 1);
        customerRange.put("version", customerStore.versionIndex.count);
        idSets.put("customer", customerRange);

        HashMap<String, Object> submitFundRange = new HashMap<>();
        submitFundRange.put("start", submitFundStore.pageCount);
        submitFundRange.put("end", submitFundStore.countPages() - 1);
        submitFundRange.put("version", submitFundStore.versionIndex.count);
        idSets.put("submitFund", submitFundRange);

        // The contract entry reads receivableStore; this store and the two after it take their
        // version from versions.count rather than versionIndex.
        HashMap<String, Object> contractRange = new HashMap<>();
        contractRange.put("start", receivableStore.pageCount);
        contractRange.put("end", receivableStore.countPages() - 1);
        contractRange.put("version", receivableStore.versions.count);
        idSets.put("contract", contractRange);

        HashMap<String, Object> transactionRange = new HashMap<>();
        transactionRange.put("start", transactionStore.pageCount);
        transactionRange.put("end", transactionStore.countPages() - 1);
        transactionRange.put("version", transactionStore.versions.count);
        idSets.put("transaction", transactionRange);

        HashMap<String, Object> collectionRange = new HashMap<>();
        collectionRange.put("start", collectionStore.pageCount);
        collectionRange.put("end", collectionStore.countPages() - 1);
        collectionRange.put("version", collectionStore.versions.count);
        idSets.put("collection", collectionRange);

        // Code 1 with the map of seven ranges as data.
        ApiResponse response = new ApiResponse(1);
        response.data = idSets;
        return response;
    }
}
