package unnamed;

/** Saves a whole fund account over the stored one; the attachment flag stays as stored. */
public class SaveFundAccount extends CreateFundAccount {
    public int fundAccountID;
    public byte status;

    @Override
    public final Object execute(Session session, Request request) {
        FundAccount stored = fundAccountStore.getFundAccount(fundAccountID);
        if (stored == null) return notExistResult;
        FundAccount account = toAccount();
        if (account == null) return invalidResult;
        account.hasAttachment = stored.hasAttachment;
        fundAccountStore.saveFundAccount(account);
        return successResult;
    }
}
