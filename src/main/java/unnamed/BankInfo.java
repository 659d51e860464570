package unnamed;

/** A bank account of a payout method. */
public class BankInfo {
    public String bankName;
    public String bankAccountNumber;
    public String bankAccountHolder;
    public String imgBase64;
    public String qrCode;
}
