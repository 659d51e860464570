package unnamed;

import java.util.HashMap;

public class SalaryItem extends FundWorkflowBase {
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
        models.put("fundAccount", fundAccountStore.getByVersion(fundAccountVersion));
        models.put("quarter-end", quarterEndStore.getByVersion(quarterEndVersion));
        models.put("submitFund", submitFundStore.getByVersion(submitFundVersion));
        models.put("customer", customerStore.getByVersion(customerVersion));
        models.put("contract", contractStore.getByVersionOrDefault(contractVersion));
        models.put("transaction", transactionStore.getByVersionAt(transactionVersion));
        models.put("collection", collectionStore.getByVersion(collectionVersion));

        ApiResponse response = new ApiResponse(1);
        response.data = models;
        return response;
    }
    /*================>>>> ADDITION TOOL region <<<<==================*/

    @Override
    public final void initDefaults(Request request) {
        fundAccountVersion = (int) fundAccountStore.versionIndex.version;
        quarterEndVersion = (int) quarterEndStore.versionIndex.version;
        submitFundVersion = (int) submitFundStore.versionIndex.version;
        customerVersion = (int) customerStore.versionIndex.version;
        contractVersion = (int) contractStore.versionIndex.version;
        transactionVersion = (int) transactionStore.versionIndex.version;
        collectionVersion = (int) collectionStore.versionIndex.version;
    }
}
