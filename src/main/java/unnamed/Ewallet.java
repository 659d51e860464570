package unnamed;

/** An e-wallet of a payout method. */
public class Ewallet {
    public String serviceName;
    public String identifier;
    public String holderName;
    public String imgBase64;
    public String qrCode;
}
