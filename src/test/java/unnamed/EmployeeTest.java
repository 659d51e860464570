/*
 * Tests employee accounts, tokens, profiles, stored files, listings and compensation history
 * through the HTTP API. employee() creates accounts by writing straight into BaseService's
 * employee store and account index, and login() then obtains a real token through the login
 * endpoint. Both helpers are reused by the other test classes. call() sends the token in the
 * token-employee header, with an empty header standing for no token.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class EmployeeTest {
    private static final String E = "api/hrm/employee/";

    /** A new employee with a login account; the employee store and the account index are where they come from. */
    static int employee(String username, long permission) {
        // The test server's data directory must be set up before the stores are touched.
        assertNotNull(TestServer.DATA);
        // appendRecord returns the new record's id. The permission is then written into the same
        // store as an 8-byte big-endian long at offset id * 452 + 78; for id 3 that is byte 1434.
        int id = BaseService.employeeDb.appendRecord(0);
        BaseService.employeeDb.writeBytes(id * 452L + 78, ByteBuffer.allocate(8).putLong(permission).array());
        // The password is pw- plus the username, so login() can rebuild it from the username
        // alone.
        BaseService.accountIndex.setAccount(username, "pw-" + username, id);
        return id;
    }

    static String login(String username) throws Exception {
        // The username is pasted into the JSON without escaping, which
        // loginChecksPasswordAndDevice uses to add a field. The token is read from
        // data."token-employee".
        return call(E + "login", "{\"username\":\"" + username + "\",\"password\":\"pw-" + username + "\"}", null)
                .getAsJsonObject("data").get("token-employee").getAsString();
    }

    private static JsonObject call(String path, String body, String token) throws Exception {
        // A null token is sent as an empty header, which the server answers with "Token is null".
        return TestServer.call(path, body, "token-employee", token == null ? "" : token).json();
    }

    private static String raw(String path, String body, String... headers) throws Exception {
        return TestServer.call(path, body, headers).body();
    }

    @Test
    void loginChecksPasswordAndDevice() throws Exception {
        int id = employee("dana", 0);
        JsonObject ok = call(E + "login", "{\"username\":\"dana\",\"password\":\"pw-dana\"}", null);
        assertEquals(id, ok.getAsJsonObject("data").getAsJsonObject("data").get("employeeID").getAsInt());
        assertEquals("Username or password invalid", call(E + "login", "{\"username\":\"dana\",\"password\":\"x\"}", null).get("message").getAsString());

        // Stores 4242 at offset id * 452 + 313. Logins must then carry that value as
        // loginIdentifier, and 7 gets status -2.
        BaseService.employeeDb.writeBytes(id * 452L + 313, ByteBuffer.allocate(8).putLong(4242L).array());
        assertEquals(-2, call(E + "login", "{\"username\":\"dana\",\"password\":\"pw-dana\",\"loginIdentifier\":7}", null).get("status").getAsInt());
        // The username carries an extra field. The body becomes
        // {"username":"dana","loginIdentifier":"4242","password":"pw-dana","loginIdentifier":"4242"},
        // so the password still matches.
        String token = login("dana\",\"loginIdentifier\":\"4242");
        assertEquals(4242, call(E + "login-identifier?employeeID=" + id + "&index=0", null, token).get("data").getAsLong());
        // Identifier slot 0 holds 4242, and index 3 is rejected.
        assertEquals("Invalid", call(E + "login-identifier?employeeID=" + id + "&index=3", null, token).get("message").getAsString());
        assertEquals(4242, call(E + "login-devices?employeeID=" + id, null, token).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("identifier").getAsLong());

        assertEquals(1, call(E + "demo-login", "{\"username\":\"dana\",\"password\":\"pw-dana\"}", token).get("status").getAsInt());
        // demo-login with a wrong password gives Error, while a blank username gives Invalid
        // instead.
        assertEquals("Error", call(E + "demo-login", "{\"username\":\"dana\",\"password\":\"no\"}", token).get("message").getAsString());
        assertEquals("Invalid", call(E + "demo-login", "{\"username\":\" \",\"password\":\"no\"}", token).get("message").getAsString());
    }

    @Test
    void tokenChecks() throws Exception {
        String owner = TestServer.ownerToken();
        employee("erin", 0);
        String token = login("erin");
        // An owner token on an employee-only endpoint is refused with "Only Employee!". A forged
        // owner token, a valid token with one extra leading character, and a codec-encoded session
        // with -1000L all give status -99.
        assertEquals("Only Employee!", TestServer.call(E + "profile/status", null, "token-owner", owner).json().get("message").getAsString());
        assertEquals(-99, TestServer.call(E + "profile/status", null, "token-owner", "forged").json().get("status").getAsInt());
        assertEquals(-99, call(E + "profile/status", null, "x" + token).get("status").getAsInt());
        Session old = new Session();
        old.employeeID = 1;
        assertEquals(-99, call(E + "profile/status", null, EmployeeTokenHandler.tokenCodec.encode(old, -1000L)).get("status").getAsInt());
        // An empty token header is reported as "Token is null", distinct from the -99 of a bad
        // token.
        assertEquals("Token is null", call(E + "profile/status", null, null).get("message").getAsString());
        assertFalse(call(E + "profile/status", null, token).get("data").getAsBoolean());

        int id = employee("fay", 0);
        // Erin, created with permission 0, may not read another employee's data or set their
        // attachment. Gus, created with Codec.P1, may read it.
        assertEquals("Permission denied", call("global/api/employee-data?employeeID=" + id, null, token).get("message").getAsString());
        assertEquals("unauthorized", call(E + "attachment/set-employee?employeeID=" + id, "X", token).get("message").getAsString());
        employee("gus", Codec.P1);
        assertEquals(1, call("global/api/employee-data?employeeID=" + id, null, login("gus")).get("status").getAsInt());
    }

    @Test
    void profileAndPayout() throws Exception {
        int id = employee("hal", Codec.P0);
        String token = login("hal");
        // The profile update's "email" field comes back from employee-data as personalEmail.
        assertEquals(1, call(E + "profile/update", "{\"maritalStatus\":2,\"permanentAddress\":\"1 Main St\",\"currentAddress\":\"2 Side St\",\"phonenumber\":555,"
                + "\"email\":\"hal@x.example\",\"emergencyContactName\":\"Ann\",\"emergencyContactRelationship\":\"sister\",\"emergencyContactPhone\":556,\"emergencyContactAddress\":\"3 Far Rd\"}", token).get("status").getAsInt());
        JsonObject data = call("global/api/employee-data?employeeID=" + id, null, token).getAsJsonObject("data");
        assertEquals(2, data.get("maritalStatus").getAsInt());
        assertEquals("2 Side St", data.get("currentAddress").getAsString());
        assertEquals("hal@x.example", data.get("personalEmail").getAsString());
        assertEquals(556, data.get("emergencyContactPhone").getAsLong());
        assertEquals("3 Far Rd", data.get("emergencyContactAddress").getAsString());

        assertEquals(1, call(E + "payout/set", "{\"payoutMethod\":{\"note\":\"bank\",\"listBankInfos\":[{\"bankName\":\"B1\"}]}}", token).get("status").getAsInt());
        // The raw text is searched because payout/get returns pretty-printed JSON, with a space
        // after each colon.
        assertTrue(raw(E + "payout/get", null, "token-employee", token).contains("\"bankName\": \"B1\""));
        assertTrue(call("global/api/employee-data?employeeID=" + id, null, token).getAsJsonObject("data").get("hasPayout").getAsBoolean());
        // Setting an empty object clears the payout, after which get answers 404.
        assertEquals(1, call(E + "payout/set", "{}", token).get("status").getAsInt());
        assertEquals(404, TestServer.call(E + "payout/get", null, "token-employee", token).code());
    }

    @Test
    void employeeFiles() throws Exception {
        String owner = TestServer.ownerToken();
        int id = employee("ivy", Codec.P0);
        int other = employee("jon", 0);
        String token = login("ivy");
        assertEquals(1, call(E + "avatar/set", "AVATAR", token).get("status").getAsInt());
        TestServer.Res avatar = TestServer.call("global/employee/avatar?employeeID=" + id, null);
        assertEquals("AVATAR", avatar.body());
        // employeeID 0 is reported as Out of size.
        assertEquals("Out of size", TestServer.call("global/employee/icon?employeeID=0", null).json().get("message").getAsString());
        // With ivy's token, icon/set writes ivy's own icon even though employeeID names jon, as
        // the read of ivy's icon shows. The owner token does write jon's icon.
        assertEquals(1, call(E + "icon/set?employeeID=" + other, "ICON", token).get("status").getAsInt());
        assertEquals("ICON", raw("global/employee/icon?employeeID=" + id, null));
        assertEquals(1, TestServer.call(E + "icon/set?employeeID=" + other, "ICON2", "token-owner", owner).json().get("status").getAsInt());
        assertEquals("ICON2", raw("global/employee/icon?employeeID=" + other, null));
        assertEquals(1, call(E + "avatar/set-employee?employeeID=" + other, "AV2", token).get("status").getAsInt());
        assertEquals(1, TestServer.call(E + "avatar/set-employee?employeeID=" + other, "AV2", "token-owner", owner).json().get("status").getAsInt());
        assertEquals("AV2", raw("global/employee/avatar?employeeID=" + other, null));

        assertEquals(1, call(E + "profile-file/set", "PROFILE", token).get("status").getAsInt());
        assertEquals("PROFILE", raw(E + "profile-file/get", null, "token-employee", token));
        assertEquals(1, call(E + "attachment/set", "ATTACH", token).get("status").getAsInt());
        assertEquals("ATTACH", raw(E + "attachment/get", null, "token-employee", token));
        // Ivy, created with Codec.P0, can write jon's profile file and attachment; jon then reads
        // them with his own token.
        assertEquals(1, call(E + "profile-file/set-employee?employeeID=" + other, "P2", token).get("status").getAsInt());
        assertEquals(1, call(E + "attachment/set-employee?employeeID=" + other, "A2", token).get("status").getAsInt());
        String jon = login("jon");
        assertEquals("P2", raw(E + "profile-file/get-employee?employeeID=" + other, null, "token-employee", jon));
        assertEquals("A2", raw(E + "attachment/get-employee?employeeID=" + other, null, "token-employee", jon));
        assertEquals("Out of size", call(E + "attachment/get-employee?employeeID=0", null, jon).get("message").getAsString());
        JsonObject flags = call("global/api/employee-data?employeeID=" + other, null, token).getAsJsonObject("data");
        assertTrue(flags.get("hasProfileAttachment").getAsBoolean() && flags.get("hasProfileDescription").getAsBoolean());
        // An empty body clears the attachment, so the next read gives 404.
        assertEquals(1, call(E + "attachment/set-employee?employeeID=" + other, "", token).get("status").getAsInt());
        assertEquals(404, TestServer.call(E + "attachment/get-employee?employeeID=" + other, null, "token-employee", jon).code());

        assertEquals(1, call(E + "profile-root/set", "ROOT", token).get("status").getAsInt());
        // profile-root is read with no token header.
        assertEquals("ROOT", raw(E + "profile-root/get", null));
        // A payslip is a plain file under the data directory, employees/<id>/payslip/<key>. The
        // server resolves timeOfMonth 1794000000000 to the key 202611 written here.
        java.nio.file.Path slip = TestServer.DATA.resolve("employees/" + id + "/payslip/202611");
        java.nio.file.Files.createDirectories(slip.getParent());
        java.nio.file.Files.writeString(slip, "SLIP");
        assertEquals("SLIP", raw(E + "payslip/get?timeOfMonth=1794000000000", null, "token-employee", token));
    }

    @Test
    void employeeListsAndSync() throws Exception {
        int a = employee("kim", Codec.P0);
        int b = employee("lee", 0);
        String token = login("kim");
        // The size equals lee's id plus one, because lee is the last record appended.
        assertEquals(b + 1, call("global/api/employee/size", null, token).get("data").getAsInt());
        // The list drops the duplicate id and the unknown 99999: four ids give two records.
        assertEquals(2, call(E + "list", "{\"listEmployeeID\":[" + a + "," + b + "," + b + ",99999]}", token).getAsJsonArray("data").size());
        // Lee, with permission 0, cannot list employees.
        assertEquals("Permission denied", call(E + "list", "{\"listEmployeeID\":[1]}", login("lee")).get("message").getAsString());
        assertEquals(b, call("global/api/employee-info?employeeID=" + b, null, token).getAsJsonObject("data").get("employeeID").getAsInt());
        JsonObject first = call("global/api/employee-info/first-sync", null, token).getAsJsonObject("data");
        // The first sync carries b records, together with the same version that latest reports.
        assertEquals(b, first.getAsJsonArray("data").size());
        int version = call("global/api/employee-info/latest", null, token).get("data").getAsInt();
        assertEquals(version, first.get("version").getAsInt());

        // A profile update by lee raises the version by one. Syncing from the old version then
        // returns lee's record first, and lee's id first in ids.
        call(E + "profile/update", "{\"currentAddress\":\"Here\"}", login("lee"));
        JsonObject sync = call("global/api/employee-info/sync?version=" + version, null, token).getAsJsonObject("data");
        assertEquals(b, sync.getAsJsonArray("data").get(0).getAsJsonObject().get("employeeID").getAsInt());
        assertEquals(version + 1, sync.get("version").getAsInt());
        JsonObject ids = call("global/api/employee-info/sync-employeeInfo?version=" + version, null, token).getAsJsonObject("data");
        assertEquals(b, ids.getAsJsonArray("ids").get(0).getAsInt());
    }

    @Test
    void compensationHistory() throws Exception {
        int id = employee("max", 0);
        String clerk = login("max");
        employee("ned", Codec.P12);
        String token = login("ned");
        String c = "api/hrm/employee/compensation/";
        // Each save appends a history entry and returns its index: 0, then 1.
        assertEquals(0, call(c + "save", "{\"employeeID\":" + id + ",\"history\":{\"time\":1,\"title\":\"Engineer\",\"contractualSalary\":1000}}", token).get("data").getAsInt());
        assertEquals(1, call(c + "save", "{\"employeeID\":" + id + ",\"history\":{\"time\":2,\"title\":\"Lead\",\"insurableSalary\":900}}", token).get("data").getAsInt());
        // The permission-0 clerk is denied, and a body without history is Invalid even for ned.
        assertEquals("Permission denied", call(c + "save", "{\"employeeID\":" + id + "}", clerk).get("message").getAsString());
        assertEquals("Invalid", call(c + "save", "{\"employeeID\":" + id + "}", token).get("message").getAsString());
        JsonObject one = call(c + "load?employeeID=" + id + "&index=1", null, token).getAsJsonObject("data");
        assertEquals("Lead", one.get("title").getAsString());
        // insurableSalary comes back as a double.
        assertEquals(900.0, one.get("insurableSalary").getAsDouble());
        // Only indexes 0 and 1 exist, so index 2 gives NotExist.
        assertEquals("NotExist", call(c + "load?employeeID=" + id + "&index=2", null, token).get("message").getAsString());
        assertEquals("Engineer", call(c + "list?employeeID=" + id, null, token).getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(98, TestServer.call(c + "file?employeeID=" + id, null, "token-employee", token).body().length());
        // employeeID 0 is rejected as Out of size here too.
        assertEquals("Out of size", call(c + "list?employeeID=0", null, token).get("message").getAsString());
    }
}
