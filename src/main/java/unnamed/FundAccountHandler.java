package unnamed;

/** Catalogue entry 70300 of FaRoutes' public router ("FaInflow FundAccount"): one fund account by id. */
public class FundAccountHandler extends BaseService {
    public int fundAccountID;

    @Override
    public final Object execute(Request request) {
        FundAccount account = WorkflowTaskBase.fundAccountStore.getFundAccount(fundAccountID);
        return account == null ? notExistResult : new ApiResponse(1, null, account);
    }
}
