/*
 * Builds an incremental sync payload keyed by data kind. For contracts, transactions and
 * collections, it reads each store's version log from the client's last version, loads each
 * distinct id once, and returns the records under "data" with the log's count under "version" for
 * the client to send back next time. The other four kinds go to their stores' list methods with
 * the client's version.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class SyncVersionQuery extends TransactionRequest {

    public int contractVersion;
    public int transactionVersion;
    public int collectionVersion;

    public int fundAccountVersion;
    public int quarterEndVersion;
    public int submitFundVersion;
    public int customerVersion;

    @Override
    @SuppressWarnings("unchecked")
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> responseData = new HashMap<>();
        {
            HashMap<String, Object> contractRecords = new HashMap<>();
            IntPageResult page = receivableStore.versions.readFrom(contractVersion);
            // When nothing changed since contractVersion, "data" is left out but "version" is
            // still sent, so the client's position stays current.
            if (page.ids != null && page.ids.length != 0) {
                ArrayList<ContractRecord> list = new ArrayList<>();
                Arrays.stream(page.ids).distinct().forEach(id -> {
                    ContractRecord record;
                    // Ids whose record no longer loads are left out of the list.
                    if ((record = receivableStore.loadReceivable(id)) != null) {
                        list.add(record);
                    }
                });
                contractRecords.put("data", list);
            }
            contractRecords.put("version", page.count);
            responseData.put("contract", contractRecords);
        }
        {
            HashMap<String, Object> transactionRecords = new HashMap<>();
            IntPageResult page = transactionStore.versions.readFrom(transactionVersion);
            if (page.ids != null && page.ids.length != 0) {
                ArrayList<TransactionRecord> list = new ArrayList<>();
                Arrays.stream(page.ids).distinct().forEach(id -> {
                    TransactionRecord record;
                    if ((record = transactionStore.readTransaction(id)) != null) {
                        list.add(record);
                    }
                });
                transactionRecords.put("data", list);
            }
            transactionRecords.put("version", page.count);
            responseData.put("transaction", transactionRecords);
        }
        {
            HashMap<String, Object> collectionRecords = new HashMap<>();
            IntPageResult page = collectionStore.versions.readFrom(collectionVersion);
            if (page.ids != null && page.ids.length != 0) {
                ArrayList list = new ArrayList();
                Arrays.stream(page.ids).distinct().forEach(id -> {
                    list.add(collectionStore.readCollection(id));
                });
                collectionRecords.put("data", list);
            }
            collectionRecords.put("version", page.count);
            responseData.put("collection", collectionRecords);
        }
        responseData.put("fundAccount", fundAccountStore.listFundAccounts(fundAccountVersion));
        responseData.put("quarter-end", quarterEndStore.listClosings(quarterEndVersion));
        responseData.put("submitFund", submitFundStore.listSubmitFunds(submitFundVersion));
        responseData.put("customer", customerStore.listCustomers(customerVersion));
        ApiResponse response = new ApiResponse(1);
        response.data = responseData;
        return response;
    }

    @Override
    public final void initDefaults(Request request) {
        // Starting these three versions at the current counts means a request that leaves them
        // unset gets only later changes for those kinds; the contract, transaction, collection and
        // quarter-end versions are not set here.
        fundAccountVersion = (int) fundAccountStore.versionIndex.count;
        customerVersion = (int) customerStore.versionIndex.count;
        submitFundVersion = (int) submitFundStore.versionIndex.count;
    }
}
