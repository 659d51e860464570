package unnamed;

import com.google.gson.Gson;

/** Creates a fund account of accountType (1 fund, 2 bank, 3 service, 5 crypto wallet) and returns its id. */
public class CreateFundAccount extends WorkflowTaskBase {
    public byte accountType = 1;
    public String name;
    public short sorting;
    public byte cashFlowType;
    public String purpose;
    public double money;
    public int keeperID;
    public String bankName, bankAccountHolder, bankAccountNumber;
    public String holderName, identifier, serviceName;
    public String cryptoWalletAddress;

    /** The account these fields describe, of the class FundAccountStore reads its type back as; null for another type. */
    final FundAccount toAccount() {
        Class<? extends FundAccount> type = accountType == 1 ? FundAccount.class : accountType == 2 ? BankFundAccount.class
                : accountType == 3 ? ServiceAccount.class : accountType == 5 ? CryptoWalletAccount.class : null;
        return type == null ? null : new Gson().fromJson(new Gson().toJsonTree(this), type);
    }

    @Override
    public Object execute(Session session, Request request) {
        FundAccount account = toAccount();
        if (account == null) return invalidResult;
        fundAccountStore.createFundAccount(account);
        return new ApiResponse(1, null, account.fundAccountID);
    }
}
