/*
 * Runs the public server's user endpoints end to end: account creation and password login, logins
 * through the three sign-in services and by device, overlapping sign-ups, profile setters read
 * back through login, and password and token changes. Before any test, a sign-in stub is started
 * as a child process, its printed port is read, and the three token-info URLs in AppConfig are
 * pointed at it so service logins resolve tokens it issued. Requests go through call, which posts
 * JSON under api/user/ with the session token in the token-user header. A successful create or
 * login returns the session token in its message field, which later calls reuse. All tests share
 * one server and data directory, so each uses its own usernames.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import main.Main;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UserTest {
    /**
     * Path prefix for every request in this class; call and the employee test append the endpoint
     * name to it.
     */
    private static final String U = "api/user/";
    private static Process stub;
    private static int stubPort;

    /** Starts the sign-in stand-in (stubs/SignInStub.java) and points the sign-in settings at it. */
    @BeforeAll
    static void startStub() throws Exception {
        // Reading TestServer.DATA initialises the TestServer class before the stub starts and the
        // config is changed.
        assertNotNull(TestServer.DATA);
        // Launches the stub with the same java command as this JVM, or java from the PATH, in
        // single-file source mode with port 0 so the system picks a free port; stderr is merged
        // into stdout.
        stub = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "stubs/SignInStub.java", "0")
                .redirectErrorStream(true).start();
        // The stub prints its bound port as its first line after it starts listening, so readLine
        // blocks until the URLs below can be used.
        stubPort = Integer.parseInt(new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine().trim());
        String base = "http://127.0.0.1:" + stubPort;
        // Each URL ends at the token parameter's '=', matching the path and parameter name the
        // stub serves for that service.
        AppConfig.getInstance().googleTokenInfoUrl = base + "/google/tokeninfo?id_token=";
        AppConfig.getInstance().facebookTokenInfoUrl = base + "/facebook/me?access_token=";
        AppConfig.getInstance().appleTokenInfoUrl = base + "/apple/token?id_token=";
    }

    @AfterAll
    static void stopStub() {
        stub.destroy();
    }

    private static JsonObject call(String path, String body, String token) throws Exception {
        // A null token is sent as an empty header value, which the set-email call without a token
        // relies on.
        return TestServer.call(Main.publicServer.getPort(), U + path, body, "token-user", token == null ? "" : token).json();
    }

    private static String message(JsonObject result) {
        return result.get("message").getAsString();
    }

    private static String signIn(String service, String user) throws Exception {
        // Returns the raw text the stub answers, which on success is a fresh random token for this
        // service and user.
        return TestServer.call(stubPort, service + "/sign-in?user=" + user, null).body();
    }

    private static JsonObject create(String name, String password) throws Exception {
        // Always creates with agencyID 3 and deviceType 2, which createAndLogin checks in the
        // returned data.
        return call("create", "{\"username\":\"" + name + "\",\"password\":\"" + password + "\",\"agencyID\":3,\"deviceType\":2}", null);
    }

    private static JsonObject login(String name, String password) throws Exception {
        return call("login-system-account", "{\"username\":\"" + name + "\",\"password\":\"" + password + "\"}", null);
    }

    @Test
    void createAndLogin() throws Exception {
        JsonObject made = create("user_ann", "pw1").getAsJsonObject("data");
        assertEquals("user_ann", made.get("username").getAsString());
        assertEquals(3, made.get("agencyID").getAsInt());
        assertEquals(2, made.get("deviceType").getAsInt());
        // A second create with an existing username is refused with Existed even when the password
        // differs.
        assertEquals("Existed", message(create("user_ann", "other")));
        JsonObject in = login("user_ann", "pw1");
        assertEquals(made.get("userID").getAsLong(), in.getAsJsonObject("data").get("userID").getAsLong());
        // The login's message is its session token, used here as the token-user header.
        assertEquals(1, call("info/check-password", "{\"password\":\"pw1\"}", message(in)).get("status").getAsInt());
        assertEquals("Wrong", message(login("user_ann", "pw2")));
        // A password 256 characters longer than the right one still answers Wrong rather than
        // failing.
        assertEquals("Wrong", message(login("user_ann", "pw1" + "x".repeat(256))));
        assertEquals("Wrong", message(login("user_nobody", "pw1")));
    }

    @Test
    void serviceAndDeviceLogins() throws Exception {
        for (String service : new String[] {"google", "facebook", "apple"}) {
            // Each service must map two fresh tokens for user_cy to one account and user_di to
            // another, and a token the stub never issued gets unauthorized.
            long first = call("login-" + service, "{\"token\":\"" + signIn(service, "user_cy") + "\"}", null).getAsJsonObject("data").get("userID").getAsLong();
            long other = call("login-" + service, "{\"token\":\"" + signIn(service, "user_di") + "\"}", null).getAsJsonObject("data").get("userID").getAsLong();
            JsonObject again = call("login-" + service, "{\"token\":\"" + signIn(service, "user_cy") + "\"}", null);
            assertEquals(first, again.getAsJsonObject("data").get("userID").getAsLong(), service);
            assertNotEquals(first, other);
            assertEquals(1, call("info/set-status", "{\"status\":1}", message(again)).get("status").getAsInt());
            assertEquals("unauthorized", message(call("login-" + service, "{\"token\":\"forged\"}", null)));
        }
        // Device login by deviceID returns the same account each time, while a body with no
        // deviceID is unauthorized.
        long device = call("login-device", "{\"deviceID\":\"user-dev\"}", null).getAsJsonObject("data").get("userID").getAsLong();
        assertEquals(device, call("login-device", "{\"deviceID\":\"user-dev\"}", null).getAsJsonObject("data").get("userID").getAsLong());
        assertEquals("unauthorized", message(call("login-device", "{}", null)));
    }

    /** Sign-ups and device logins at the same moment each get their own account (the stores' lock). */
    @Test
    void overlappingSignUps() throws Exception {
        // Sixteen threads run 32 creates and 16 device logins interleaved, so requests overlap on
        // the server.
        ExecutorService pool = Executors.newFixedThreadPool(16);
        List<Future<JsonObject>> made = new ArrayList<>(), devices = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            int n = i;
            made.add(pool.submit(() -> create("rush" + n, "pw" + n)));
            if (n < 16) devices.add(pool.submit(() -> call("login-device", "{\"deviceID\":\"rush-dev" + n + "\"}", null)));
        }
        Set<Long> ids = new HashSet<>();
        for (Future<JsonObject> device : devices) ids.add(device.get().getAsJsonObject("data").get("userID").getAsLong());
        // shutdown still lets already-submitted create tasks finish, so the create futures read
        // below complete.
        pool.shutdown();
        // Sixteen distinct ids show no two overlapping device logins shared an account.
        assertEquals(16, ids.size());
        // Each account's id from creation must match what a later login or device login returns,
        // so no overlapping write was lost.
        for (int i = 0; i < 32; i++) {
            assertEquals(made.get(i).get().getAsJsonObject("data").get("userID").getAsLong(),
                    login("rush" + i, "pw" + i).getAsJsonObject("data").get("userID").getAsLong());
            if (i < 16) assertEquals(devices.get(i).get().getAsJsonObject("data").get("userID").getAsLong(),
                    call("login-device", "{\"deviceID\":\"rush-dev" + i + "\"}", null).getAsJsonObject("data").get("userID").getAsLong());
        }
    }

    @Test
    void settingsReadBack() throws Exception {
        long inviter = create("user_eve", "pw").getAsJsonObject("data").get("userID").getAsLong();
        // The message of a successful create is the new account's session token.
        String token = message(create("user_fay", "pw"));
        // Endpoint and body pairs, walked two at a time by the loop below.
        String[] sets = {"info/set-avatar", "{\"avatarID\":7}", "info/set-email", "{\"email\":\"fay@x.example\"}",
                "info/set-nickname", "{\"nickname\":\"Fay\"}", "info/set-phone", "{\"phone\":\"+15550100\"}",
                "info/set-agent", "{\"agentID\":9}", "info/set-invitation", "{\"invitation\":42}",
                "info/set-inviter", "{\"inviterID\":" + inviter + "}", "info/set-status", "{\"status\":2}",
                "login-log", "{\"loginIP\":[10,0,0,7],\"loginType\":3}"};
        for (int i = 0; i < sets.length; i += 2)
            assertEquals(1, call(sets[i], sets[i + 1], token).get("status").getAsInt(), sets[i]);
        JsonObject data = login("user_fay", "pw").getAsJsonObject("data");
        // Joins every field into one string for a single comparison; toString keeps JSON form, so
        // loginIP reads [10,0,0,7], and the agentID set earlier reads back as agencyID 9.
        assertEquals("7 fay@x.example Fay +15550100 9 42 " + inviter + " 2 [10,0,0,7] 3",
                String.join(" ", data.get("avatarID").toString(), data.get("email").getAsString(), data.get("nickname").getAsString(),
                        data.get("phone").getAsString(), data.get("agencyID").toString(), data.get("invitation").toString(),
                        data.get("inviterID").toString(), data.get("status").toString(), data.get("loginIP").toString(), data.get("loginType").toString()));

        // 99999 is used as an inviter id that no account in this run has.
        assertEquals("NotExist", message(call("info/set-inviter", "{\"inviterID\":99999}", token)));
        // An 1100-character email is refused with Out of size.
        assertEquals("Out of size", message(call("info/set-email", "{\"email\":\"" + "x".repeat(1100) + "\"}", token)));
        assertEquals("Token is null", message(call("info/set-email", "{\"email\":\"a\"}", null)));
        // Prefixing one character to a valid token gives status -99.
        assertEquals(-99, call("info/set-email", "{\"email\":\"a\"}", "x" + token).get("status").getAsInt());
    }

    @Test
    void passwordsAndTokens() throws Exception {
        String token = message(create("user_gil", "old-pw"));
        assertEquals("Wrong", message(call("info/check-password", "{\"password\":\"nope\"}", token)));
        assertEquals("Wrong", message(call("info/change-account-password", "{\"oldPassword\":\"nope\",\"newPassword\":\"x\"}", token)));
        assertEquals(1, call("info/change-account-password", "{\"oldPassword\":\"old-pw\",\"newPassword\":\"new-password\"}", token).get("status").getAsInt());
        assertEquals("Wrong", message(login("user_gil", "old-pw")));
        assertEquals(1, login("user_gil", "new-password").get("status").getAsInt());
        // ISO-8859-1 maps every byte to one char, so the substring search works whatever the
        // file's bytes are.
        String stored = new String(Files.readAllBytes(TestServer.DATA.resolve("SystemAccount.data")), StandardCharsets.ISO_8859_1);
        assertFalse(stored.contains("old-pw") || stored.contains("new-password"), "passwords are kept hashed");
        // An account made only through service login has no password, so check-password answers
        // NotExist.
        String google = message(call("login-google", "{\"token\":\"" + signIn("google", "user_hal") + "\"}", null));
        assertEquals("NotExist", message(call("info/check-password", "{\"password\":\"x\"}", google)));

        // extend-token answers a new token in message that works for later calls, while zero
        // milliseconds is refused as Invalid.
        String extended = message(call("extend-token", "{\"milliseconds\":60000}", token));
        assertEquals(1, call("info/set-status", "{\"status\":1}", extended).get("status").getAsInt());
        assertEquals("Invalid", message(call("extend-token", "{\"milliseconds\":0}", token)));
    }

    @Test
    void employeeChangesPasswordOnPublicServer() throws Exception {
        // Creates employee user_ivy, whose password is pw-user_ivy as the accepted old password
        // below shows.
        EmployeeTest.employee("user_ivy", 0);
        String token = EmployeeTest.login("user_ivy");
        String path = "info/change-password";
        assertEquals("Wrong", message(TestServer.call(Main.publicServer.getPort(), U + path, "{\"oldPassword\":\"x\",\"newPassword\":\"n\"}", "token-employee", token).json()));
        assertEquals(1, TestServer.call(Main.publicServer.getPort(), U + path, "{\"oldPassword\":\"pw-user_ivy\",\"newPassword\":\"n\"}", "token-employee", token).json().get("status").getAsInt());
        // The employee login through api/hrm/employee/login confirms the new password is in force
        // there.
        assertEquals(1, TestServer.call("api/hrm/employee/login", "{\"username\":\"user_ivy\",\"password\":\"n\"}").json().get("status").getAsInt());
    }
}
