package unnamed;

import java.util.HashMap;

public class InflowSync extends TransactionRequest {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    /**
     * Phiên bản hiện tại của tài khoản quỹ
     */
    public int fundAccountVersion;
    /**
     * Phiên bản hiện tại của bảng số dư kết thúc quý
     */
    public int quarterEndVersion;
    /**
     * Phiên bản hiện tại của phiếu yêu cầu quỹ
     */
    public int submitFundVersion;
    /**
     * Phiên bản hiện tại của khách hàng
     */
    public int customerVersion;
    /**
     * Phiên bản hiện tại của hợp đồng
     */
    public int contractVersion;
    /**
     * Phiên bản hiện tại của giao dịch
     */
    public int transactionVersion;
    /**
     * Phiên bản hiện tại của thu nợ
     */
    public int collectionVersion;


    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> models = new HashMap<>();
        models.put("fundAccount", fundAccountStore.listFundAccounts(fundAccountVersion));
        models.put("quarter-end", quarterEndStore.listClosings(quarterEndVersion));
        models.put("submitFund", submitFundStore.listSubmitFunds(submitFundVersion));
        models.put("customer", customerStore.listCustomers(customerVersion));
        models.put("contract", receivableStore.getReceivableMap(contractVersion));
        models.put("transaction", transactionStore.getTransactionMap(transactionVersion));
        models.put("collection", collectionStore.getCollectionMap(collectionVersion));

        ApiResponse response = new ApiResponse(1);
        response.data = models;
        return response;
    }
    /*================>>>> ADDITION TOOL region <<<<==================*/

    @Override
    public final void initDefaults(Request request) {
        fundAccountVersion = (int) fundAccountStore.versionIndex.count;
        quarterEndVersion = (int) quarterEndStore.versionIndex.count;
        submitFundVersion = (int) submitFundStore.versionIndex.count;
        customerVersion = (int) customerStore.versionIndex.count;
        contractVersion = (int) receivableStore.versions.count;
        transactionVersion = (int) transactionStore.versions.count;
        collectionVersion = (int) collectionStore.versions.count;
    }
}
