package unnamed;

import java.util.HashMap;

public class ReportItem extends SubmitFundTaskBase {
    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> idSets = new HashMap<>();

        HashMap<String, Object> submitFundRange = new HashMap<>();
        submitFundRange.put("start", submitFundStore.pageStart);
        submitFundRange.put("end", submitFundStore.countPages() - 1);
        submitFundRange.put("version", submitFundStore.versionIndex.version);
        idSets.put("submitFund", submitFundRange);

        HashMap<String, Object> fundAccountRange = new HashMap<>();
        fundAccountRange.put("start", FundWorkflowBase.fundAccountStore.pageStart);
        fundAccountRange.put("end", FundWorkflowBase.fundAccountStore.countPages() - 1);
        fundAccountRange.put("version", FundWorkflowBase.fundAccountStore.versionIndex.version);
        idSets.put("fundAccount", fundAccountRange);

        HashMap<String, Object> quarterEndRange = new HashMap<>();
        quarterEndRange.put("start", FundWorkflowBase.quarterEndStore.pageStart);
        quarterEndRange.put("end", FundWorkflowBase.quarterEndStore.countPages() - 1);
        quarterEndRange.put("version", FundWorkflowBase.quarterEndStore.versionIndex.version);
        idSets.put("quarter-end", quarterEndRange);

        HashMap<String, Object> customerRange = new HashMap<>();
        customerRange.put("start", FundWorkflowBase.customerStore.pageStart);
        customerRange.put("end", FundWorkflowBase.customerStore.countPages() - 1);
        customerRange.put("version", FundWorkflowBase.customerStore.versionIndex.version);
        idSets.put("customer", customerRange);


        ApiResponse response = new ApiResponse(1);
        response.data = idSets;
        return response;
    }
}
