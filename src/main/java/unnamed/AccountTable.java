package unnamed;

/**
 * The user accounts: one 8-byte page each, holding the time it was made; the page index is the
 * userID, and page 0 is never given out.
 */
public final class AccountTable extends PagedFile {
    private static AccountTable instance;

    private AccountTable() {
        open(8, AppConfig.getInstance().pathDatabase + "/Account");
    }

    public static synchronized AccountTable getInstance() {
        if (instance == null)
            instance = new AccountTable();
        return instance;
    }

    public synchronized long allocate() {
        long userID = Math.max(1, filePageCount());
        writeLong(userID * pageSize, System.currentTimeMillis());
        return userID;
    }

    public Account getAccount(long userID) {
        if (userID < 1 || userID >= filePageCount())
            return null;
        Account account = new Account();
        account.userID = userID;
        return account;
    }
}
