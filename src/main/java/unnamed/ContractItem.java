package unnamed;

import java.util.HashMap;

public class ContractItem extends FundWorkflowBase {
    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> idSets = new HashMap<>();

        HashMap<String, Object> fundAccountRange = new HashMap<>();
        fundAccountRange.put("start", fundAccountStore.pageStart);
        fundAccountRange.put("end", fundAccountStore.countPages() - 1);
        fundAccountRange.put("version", fundAccountStore.versionIndex.version);
        idSets.put("fundAccount", fundAccountRange);

        HashMap<String, Object> quarterEndRange = new HashMap<>();
        quarterEndRange.put("start", quarterEndStore.pageStart);
        quarterEndRange.put("end", quarterEndStore.countPages() - 1);
        quarterEndRange.put("version", quarterEndStore.versionIndex.version);
        idSets.put("quarter-end", quarterEndRange);

        HashMap<String, Object> customerRange = new HashMap<>();
        customerRange.put("start", customerStore.pageStart);
        customerRange.put("end", customerStore.countPages() - 1);
        customerRange.put("version", customerStore.versionIndex.version);
        idSets.put("customer", customerRange);

        HashMap<String, Object> submitFundRange = new HashMap<>();
        submitFundRange.put("start", submitFundStore.pageStart);
        submitFundRange.put("end", submitFundStore.countPages() - 1);
        submitFundRange.put("version", submitFundStore.versionIndex.version);
        idSets.put("submitFund", submitFundRange);

        HashMap<String, Object> contractRange = new HashMap<>();
        contractRange.put("start", contractStore.pageStart);
        contractRange.put("end", contractStore.countPages() - 1);
        contractRange.put("version", contractStore.versionIndex.version);
        idSets.put("contract", contractRange);

        HashMap<String, Object> transactionRange = new HashMap<>();
        transactionRange.put("start", transactionStore.pageStart);
        transactionRange.put("end", transactionStore.countPages() - 1);
        transactionRange.put("version", transactionStore.versionIndex.version);
        idSets.put("transaction", transactionRange);

        HashMap<String, Object> collectionRange = new HashMap<>();
        collectionRange.put("start", collectionStore.pageStart);
        collectionRange.put("end", collectionStore.countPages() - 1);
        collectionRange.put("version", collectionStore.versionIndex.version);
        idSets.put("collection", collectionRange);

        ApiResponse response = new ApiResponse(1);
        response.data = idSets;
        return response;
    }
}
