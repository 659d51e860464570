package unnamed;

import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * The user accounts: one 1024-byte page each, holding the account as JSON (a short length, then the
 * bytes); the page index is the userID, and page 0 is never given out.
 */
public final class AccountTable extends PagedFile {
    private static final Gson gson = new Gson();
    private static AccountTable instance;

    private AccountTable() {
        open(1024, AppConfig.getInstance().pathDatabase + "/Account");
    }

    public static synchronized AccountTable getInstance() {
        if (instance == null)
            instance = new AccountTable();
        return instance;
    }

    /** Makes an account; username is that of a system account, else null. */
    public synchronized long allocate(String username, int agencyID, long inviterID, byte deviceType, byte[] ip) {
        Account account = new Account();
        account.userID = Math.max(1, filePageCount());
        account.username = username;
        account.time = System.currentTimeMillis();
        account.agencyID = agencyID;
        account.inviterID = inviterID;
        account.deviceType = deviceType;
        account.ip = ip;
        if (!write(account)) {
            // a username too long for the page is kept by the SystemAccount row only
            account.username = null;
            write(account);
        }
        return account.userID;
    }

    public synchronized Account getAccount(long userID) {
        if (userID < 1 || userID >= filePageCount())
            return null;
        long at = userID * pageSize;
        return gson.fromJson(new String(readBytes(at + 2, readShort(at) & 0xFFFF), StandardCharsets.UTF_8), Account.class);
    }

    /** Changes an account and saves it; false where there is no such account or it would outgrow its page. */
    public synchronized boolean update(long userID, Consumer<Account> change) {
        Account account = getAccount(userID);
        if (account == null)
            return false;
        change.accept(account);
        return write(account);
    }

    private boolean write(Account account) {
        String json = gson.toJson(account);
        if (json.getBytes(StandardCharsets.UTF_8).length + 2 > pageSize)
            return false;
        writeString(account.userID * pageSize, json);
        return true;
    }
}
