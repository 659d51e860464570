package unnamed;

/** A user account of the public apps. */
public class Account {
    public long userID;
    /** The username of a system account; null for an account of a sign-in service or a device. */
    public String username;
    /** When it was made. */
    public long time;
    public int agencyID;
    public long inviterID;
    public byte deviceType;
    /** The address it was made from. */
    public byte[] ip;
    public int status;
    public int avatarID;
    public int invitation;
    public String email;
    public String nickname;
    public String phone;
    /** The last login that the app logged. */
    public byte[] loginIP;
    public int loginType;
    public long loginTime;
}
