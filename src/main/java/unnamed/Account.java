package unnamed;

/** A user account of the public apps. */
public class Account {
    public long userID;
}
