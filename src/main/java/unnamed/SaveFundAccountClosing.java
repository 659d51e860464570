package unnamed;

/** Creates a quarter-end closing of a fund account and returns its id. */
public class SaveFundAccountClosing extends WorkflowTaskBase {
    public int fundAccountID;
    public long closingTime;
    public double closingBalance;
    public String note;

    @Override
    public final Object execute(Session employee, Request request) {
        if (fundAccountStore.getFundAccount(fundAccountID) == null) return notExistResult;
        return new ApiResponse(1, null, quarterEndStore.addClosing(fundAccountID, closingTime, closingBalance, note));
    }
}
