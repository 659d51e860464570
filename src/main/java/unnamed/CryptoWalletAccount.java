/*
 * Fund account that adds a crypto wallet address; its constructor sets the account type code to 5.
 */
package unnamed;

public class CryptoWalletAccount extends FundAccount {

    public String cryptoWalletAddress;

    public CryptoWalletAccount() {
        this.accountType = 5;
    }
}
