/*
 * Fund account with bank details; type code 2 makes FundAccountStore load this class.
 */
package unnamed;

public class BankFundAccount extends FundAccount {
    public String bankName;
    public String bankAccountHolder;
    public String bankAccountNumber;

    public BankFundAccount() {
        // Code 2 is the byte saveFundAccount writes, which getFundAccount maps back to this class.
        this.accountType = 2;
    }

}
