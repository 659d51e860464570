package unnamed;

/** How an employee is paid: e-wallets and bank accounts, and which one is the default. */
public class PayoutMethod {
    public Ewallet[] listEwallets;
    public BankInfo[] listBankInfos;
    public boolean isDefaultEwallet;
    public int defaultIndex;
    public String note;
}
