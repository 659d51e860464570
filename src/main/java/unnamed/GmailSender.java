package unnamed;

/** A Gmail account that the server may send mail from, kept in the config file. */
public class GmailSender {
    public String gmail;
    public String appPassword;
}
