package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The employees' login accounts: each username with its password and employee, kept as JSON in
 * employees/accounts.json of the data folder.
 */
public final class AccountIndex {
    private static final class Account {
        int employeeID;
        String password;
    }

    private static AccountIndex instance;
    private final File file = new File(AppConfig.getInstance().pathDatabase + "/employees/accounts.json");
    private final Map<String, Account> accounts;

    private AccountIndex() throws IOException {
        Map<String, Account> read = file.isFile() ? new Gson().fromJson(Files.readString(file.toPath(), StandardCharsets.UTF_8),
                new TypeToken<HashMap<String, Account>>() { }.getType()) : null;
        accounts = read != null ? read : new HashMap<>();
    }

    public static synchronized AccountIndex getInstance() throws IOException {
        if (instance == null)
            instance = new AccountIndex();
        return instance;
    }

    /** The employee of the username when the password is right, else 0. */
    public synchronized int findEmployeeId(String username, String password) {
        Account account = username == null ? null : accounts.get(username);
        return account != null && account.password.equals(password) ? account.employeeID : 0;
    }

    public boolean authenticate(String username, String password) {
        return findEmployeeId(username, password) > 0;
    }

    /** Fills the session's username and password from the account of its employee. */
    public synchronized void recheckAccount(Session session) {
        for (Map.Entry<String, Account> entry : accounts.entrySet())
            if (entry.getValue().employeeID == session.employeeID) {
                session.username = entry.getKey();
                session.password = entry.getValue().password;
            }
    }

    public synchronized boolean changePassword(String username, String newPassword) {
        Account account = username == null ? null : accounts.get(username);
        return account != null && setAccount(username, newPassword, account.employeeID);
    }

    /** Adds or replaces the account of the username and saves the index. */
    public synchronized boolean setAccount(String username, String password, int employeeID) {
        Account account = new Account();
        account.employeeID = employeeID;
        account.password = password;
        accounts.put(username, account);
        try {
            Files.writeString(file.toPath(), new Gson().toJson(accounts), StandardCharsets.UTF_8);
            return true;
        } catch (IOException e) {
            ErrorLogger.log("AccountIndex", "setAccount", e);
            return false;
        }
    }
}
