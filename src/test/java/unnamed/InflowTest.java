/*
 * End-to-end checks of the finance endpoints under api/fa/, each sent with the employee token kind
 * by users that the tests create with a given permission. version() reads the current version of a
 * list before a test writes anything. since() then returns only the records saved after that
 * version, so the assertions see the test's own records even though other tests write to the same
 * server. The tests cover fund accounts, quarter-end closings, submit funds, customers, and the
 * combined inflow sync.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class InflowTest {
    private static final String F = "api/fa/";

    private static TestServer.Res call(String path, String body, String token) throws Exception {
        // Every finance call uses the employee token kind; permissions come from the user's
        // permission value.
        return TestServer.call(F + path, body, "token-employee", token);
    }

    private static JsonObject post(String path, String body, String token) throws Exception {
        return call(path, body, token).json();
    }

    private static String msg(String path, String body, String token) throws Exception {
        JsonObject r = post(path, body, token);
        // Success answers have no message, so the raw status element is returned as text, for
        // example "1"; if status is missing too, the result is "null".
        return r.has("message") ? r.get("message").getAsString() : "" + r.get("status");
    }

    /**
     * Creates the employee with the given permission, then logs in and returns its token.
     */
    private static String user(String name, long permission) throws Exception {
        EmployeeTest.employee(name, permission);
        return EmployeeTest.login(name);
    }

    /** The records saved since a version of a list path. */
    private static JsonArray since(String path, long version, String t) throws Exception {
        // Reads the records from data.data of the list answer.
        return post(path, "{\"version\":" + version + "}", t).getAsJsonObject("data").getAsJsonArray("data");
    }

    private static long version(String path, String t) throws Exception {
        // Asks with a very large version and keeps only the version field of the answer; tests
        // call this before their writes and pass the result to since.
        return post(path, "{\"version\":2000000000}", t).getAsJsonObject("data").get("version").getAsLong();
    }

    @Test
    void fundAccountsAndQuarterEndClosings() throws Exception {
        // Codec.P10 is the permission these fund tests use for every call.
        String t = user("inflowFa", Codec.P10);
        long v = version("fund-account/list", t);
        int cash = post("fund-account/create", "{\"name\":\"Cash\",\"money\":10}", t).get("data").getAsInt();
        int bank = post("fund-account/create", "{\"accountType\":2,\"name\":\"VCB\",\"bankName\":\"Vietcombank\"}", t).get("data").getAsInt();
        assertEquals(cash + 1, bank);
        assertEquals("Invalid", msg("fund-account/create", "{\"accountType\":4}", t));
        // Save replaces the fields given, so the list later shows name VCB2 and bankName VCB.
        assertEquals("1", msg("fund-account/save", "{\"fundAccountID\":" + bank + ",\"accountType\":2,\"status\":2,\"name\":\"VCB2\",\"bankName\":\"VCB\"}", t));
        assertEquals("NotExist", msg("fund-account/save", "{\"fundAccountID\":99999,\"name\":\"x\"}", t));
        assertEquals("1", msg("fund-account/attachment/set?fundAccountID=" + cash, "ATTACHED", t));
        assertEquals("ATTACHED", call("fund-account/attachment/get?fundAccountID=" + cash, null, t).body());
        // Id 0 is treated as missing here, answering "NotExist".
        assertEquals("NotExist", msg("fund-account/set-attachment-flag", "{\"fundAccountID\":0,\"hasAttachment\":true}", t));
        JsonArray accounts = since("fund-account/list", v, t);
        // Exactly the two accounts made above come back in id order, and the cash account shows
        // hasAttachment after its upload.
        assertEquals(2, accounts.size());
        assertTrue(accounts.get(0).getAsJsonObject().get("hasAttachment").getAsBoolean());
        assertEquals("VCB2", accounts.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("VCB", accounts.get(1).getAsJsonObject().get("bankName").getAsString());

        long cv = version("quarter-end/list", t);
        // A closing must refer to an existing fund account.
        assertEquals("NotExist", msg("quarter-end/create", "{\"fundAccountID\":99999}", t));
        int q = post("quarter-end/create", "{\"fundAccountID\":" + bank + ",\"closingTime\":5,\"closingBalance\":12.5,\"note\":\"Q1\"}", t).get("data").getAsInt();
        assertEquals("1", msg("quarter-end/update", "{\"id\":" + q + ",\"status\":2,\"fundAccountID\":" + bank + ",\"closingTime\":6,\"closingBalance\":13,\"note\":\"Q1b\"}", t));
        // An unknown closing id on update answers "Invalid" rather than "NotExist" or "Out of
        // size".
        assertEquals("Invalid", msg("quarter-end/update", "{\"id\":99999}", t));
        assertEquals("1", msg("quarter-end/statement/set?id=" + q, "STATEMENT", t));
        assertEquals("1", msg("quarter-end/document/set?id=" + q, "DOC", t));
        assertEquals("Out of size", msg("quarter-end/document/set?id=99999", "DOC", t));
        assertEquals("STATEMENT", call("quarter-end/statement/get?id=" + q, null, t).body());
        assertEquals("DOC", call("quarter-end/document/get?id=" + q, null, t).body());
        JsonObject c = since("quarter-end/list", cv, t).get(0).getAsJsonObject();
        assertEquals("Q1b", c.get("note").getAsString());
        assertEquals(2, c.get("status").getAsInt());
        // With both the statement and the document uploaded, the listed closing shows both flags.
        assertTrue(c.get("hasAttachment").getAsBoolean() && c.get("hasDocument").getAsBoolean());
        // An empty body deletes the document, so reading it returns 404.
        assertEquals("1", msg("quarter-end/document/set?id=" + q, "", t));
        assertEquals(404, call("quarter-end/document/get?id=" + q, null, t).code());
    }

    @Test
    void submitFunds() throws Exception {
        String t = user("inflowSf", Codec.P10), p36 = user("inflowP36", Codec.P36);
        long v = version("submit-fund/list", t);
        // Submit-fund ids are read as long values.
        long id = post("submit-fund/create", "{\"name\":\"Deposit\",\"cash\":400,\"currencyCode\":\"VND\",\"payer\":\"Ann\",\"fundAccountID\":1}", t).get("data").getAsLong();
        assertEquals("1", msg("submit-fund/update", "{\"submitfundID\":" + id + ",\"name\":\"Deposit2\",\"cash\":500,\"code\":\"PT-1\"}", t));
        assertEquals("Out of size", msg("submit-fund/update", "{\"submitfundID\":99999}", t));
        assertEquals("1", msg("submit-fund/classification", "{\"submitfundID\":" + id + ",\"project\":\"P1\",\"office\":\"HN\"}", t));
        // Invoices are sent as a list of objects and read back from listInvoices.
        assertEquals("1", msg("submit-fund/set-invoices", "{\"submitfundID\":" + id + ",\"listInvoices\":[{\"invoiceNumber\":\"INV-1\"}]}", t));
        assertEquals("1", msg("submit-fund/attachment/set?submitfundID=" + id, "RECEIPT", p36));
        assertEquals("unauthorized", msg("submit-fund/attachment/set?submitfundID=" + id, "RECEIPT", t));
        assertEquals("RECEIPT", call("submit-fund/attachment/get?submitfundID=" + id, null, t).body());
        JsonObject s = post("submit-fund/query", "{\"listSubmitfundID\":[" + id + ",99999]}", t).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Deposit2", s.get("name").getAsString());
        // The update leaves the status at 1; only change-status moves it, to 3 below.
        assertEquals(1, s.get("status").getAsInt(), "an update keeps the status");
        assertEquals("P1", s.get("project").getAsString());
        assertEquals("INV-1", s.getAsJsonArray("listInvoices").get(0).getAsJsonObject().get("invoiceNumber").getAsString());
        assertTrue(s.get("hasAttachment").getAsBoolean());

        assertEquals("1", msg("submit-fund/change-status", "{\"submitfundID\":" + id + ",\"status\":3}", t));
        assertEquals("Out of size", msg("submit-fund/change-status", "{\"submitfundID\":0,\"status\":3}", t));
        JsonArray list = since("submit-fund/list", v, t);
        // Only the one submit fund created in this test is newer than v.
        assertEquals(1, list.size());
        assertEquals(3, list.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("PT-1", list.get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    void customers() throws Exception {
        String t = user("inflowCu", Codec.P10);
        // The record sits inside a customer object, and the answer's data is the new id.
        int a = post("customer/create", "{\"customer\":{\"dislpayName\":\"Shop A\",\"taxID\":\"0101\",\"contactName1\":\"An\"}}", t).get("data").getAsInt();
        int b = post("customer/create", "{\"customer\":{\"dislpayName\":\"Shop B\"}}", t).get("data").getAsInt();
        assertEquals(a + 1, b);
        // A body without a customer object answers "Invalid".
        assertEquals("Invalid", msg("customer/create", "{}", t));
        // Update sends the record inside a supplier object, identified by customerID.
        assertEquals("1", msg("customer/update", "{\"supplier\":{\"customerID\":" + b + ",\"dislpayName\":\"Shop B2\",\"riskRating\":3}}", t));
        assertEquals("Out of size", msg("customer/update", "{\"supplier\":{\"customerID\":99999}}", t));
        assertEquals("1", msg("customer/document/set?customerID=" + a, "CONTRACT", t));
        assertEquals("1", msg("customer/file/set?customerID=" + b, "LOGO", t));
        assertEquals("Out of size", msg("customer/file/set?customerID=0", "LOGO", t));
        assertEquals("CONTRACT", call("customer/document/get?customerID=" + a, null, t).body());
        assertEquals("LOGO", call("customer/file/get?customerID=" + b, null, t).body());
        // Customer a has a document but no file, so the file read returns 404.
        assertEquals(404, call("customer/file/get?customerID=" + a, null, t).code());
        // Unknown id 99999 is left out, so two entries come back; the equipment list instead
        // returns null for unknown ids.
        JsonArray list = post("customer/query", "{\"listCustomerID\":[" + a + "," + b + ",99999]}", t).getAsJsonArray("data");
        assertEquals(2, list.size());
        assertTrue(list.get(0).getAsJsonObject().get("hasDocument").getAsBoolean());
        assertEquals("0101", list.get(0).getAsJsonObject().get("taxID").getAsString());
        assertEquals("Shop B2", list.get(1).getAsJsonObject().get("dislpayName").getAsString());
        // A user with Codec.P12 may not query customers.
        assertEquals("Permission denied", msg("customer/query", "{\"listCustomerID\":[" + a + "]}", user("inflowClerk", Codec.P12)));
    }

    @Test
    void syncByIdRangesAndSinceVersion() throws Exception {
        String t = user("inflowSync", Codec.P10);
        // Taken before creating anything, so its versions mark the point from which sync should
        // return the new records.
        JsonObject before = post("inflow/first-sync", null, t).getAsJsonObject("data");
        int customer = post("customer/create", "{\"customer\":{\"dislpayName\":\"Synced\"}}", t).get("data").getAsInt();
        long fund = post("submit-fund/create", "{\"name\":\"Synced\"}", t).get("data").getAsLong();
        JsonObject after = post("inflow/first-sync", null, t).getAsJsonObject("data");
        // After creating, each section's end equals the newest id.
        assertEquals(customer, after.getAsJsonObject("customer").get("end").getAsInt());
        assertEquals(fund, after.getAsJsonObject("submitFund").get("end").getAsLong());
        // The first-sync answer holds seven sections.
        assertEquals(7, after.size());
        // Sending the earlier customer and submit-fund versions returns the records saved since
        // then, with the new ones first.
        JsonObject sync = post("inflow/sync", "{\"customerVersion\":" + before.getAsJsonObject("customer").get("version")
                + ",\"submitFundVersion\":" + before.getAsJsonObject("submitFund").get("version") + "}", t).getAsJsonObject("data");
        assertEquals("Synced", sync.getAsJsonObject("customer").getAsJsonArray("data").get(0).getAsJsonObject().get("dislpayName").getAsString());
        assertEquals(fund, sync.getAsJsonObject("submitFund").getAsJsonArray("data").get(0).getAsJsonObject().get("submitfundID").getAsLong());
        assertEquals("Permission denied", msg("inflow/sync", "{}", user("inflowSyncClerk", Codec.P12)));
    }
}
