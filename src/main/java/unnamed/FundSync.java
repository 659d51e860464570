package unnamed;

import java.util.HashMap;

public class FundSync extends SubmitFundTaskBase {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    /**
     * Phiên bản hiện tại của phiếu yêu cầu quỹ
     */
    public int submitFundVersion;
    /**
     * Phiên bản hiện tại của tài khoản quỹ
     */
    public int fundAccountVersion;
    /**
     * Phiên bản hiện tại của bảng số dư kết thúc quý
     */
    public int quarterEndVersion;
    /**
     * Phiên bản hiện tại của khách hàng
     */
    public int customerVersion;


    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> models = new HashMap<>();
        models.put("submitFund", submitFundStore.listSubmitFunds(submitFundVersion));
        models.put("customer", TransactionRequest.customerStore.listCustomers(customerVersion));
        models.put("fundAccount", TransactionRequest.fundAccountStore.listFundAccounts(fundAccountVersion));
        models.put("quarter-end", TransactionRequest.quarterEndStore.listClosings(quarterEndVersion));

        ApiResponse response = new ApiResponse(1);
        response.data = models;
        return response;
    }
    /*================>>>> ADDITION TOOL region <<<<==================*/

    @Override
    public final void initDefaults(Request request) {
        submitFundVersion = (int) submitFundStore.versionIndex.count;
        fundAccountVersion = (int) TransactionRequest.fundAccountStore.versionIndex.count;
        quarterEndVersion = (int) TransactionRequest.quarterEndStore.versionIndex.count;
        customerVersion = (int) TransactionRequest.customerStore.versionIndex.count;
    }
}
