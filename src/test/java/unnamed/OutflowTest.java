/*
 * Exercises the finance outflow API end to end: expenses, their signing windows, attachments and
 * sharing, the accounting-period lock, and suppliers with their sync feeds. Each test logs in a
 * fresh employee through EmployeeTest, then drives the internal server via call/post with that
 * token or the public server via pub with no token, and checks the JSON the handlers return. The
 * closed-period test changes BaseService.systemConfig, which every test reads, and restores it
 * before returning.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import main.Main;
import org.junit.jupiter.api.Test;

class OutflowTest {
    /**
     * Every internal outflow path is built on this prefix; pub adds "outflow/" after it for the
     * public server.
     */
    private static final String F = "api/fa/";
    /**
     * Accounting period given to every new expense; closedAccountingPeriodRefusesWrites moves the
     * closing time to OPEN + 10, which puts an expense created at OPEN inside a closed period.
     */
    private static final long OPEN = 4_000_000_000_000L;

    /**
     * Sends the token in the "token-employee" header to the internal server; the returned Res
     * keeps the status code and raw body for file endpoints.
     */
    private static TestServer.Res call(String path, String body, String token) throws Exception {
        return TestServer.call(F + path, body, "token-employee", token);
    }

    private static JsonObject post(String path, String body, String token) throws Exception {
        return call(path, body, token).json();
    }

    /**
     * Public-server call with no token, used to show which outflow endpoints answer without a
     * login.
     */
    private static TestServer.Res pub(String path, String body) throws Exception {
        return TestServer.call(Main.publicServer.getPort(), F + "outflow/" + path, body);
    }

    /**
     * Creates an employee holding both the Codec.P0 and Codec.P10 bits; later in this class a
     * token with only one of them is refused on create or on acceptance.
     */
    private static String master(String name) throws Exception {
        EmployeeTest.employee(name, Codec.P0 | Codec.P10);
        return EmployeeTest.login(name);
    }

    /**
     * Returns the new expense ID taken from the response's "data" field.
     */
    private static long expense(String t, String name) throws Exception {
        return post("expenses/create", "{\"accountingPeriod\":" + OPEN + ",\"withdrawnAt\":5,\"expenseName\":\"" + name + "\",\"expenseAmount\":90}", t).get("data").getAsLong();
    }

    @Test
    void expensesAreCreatedUpdatedAndQueried() throws Exception {
        String t = master("outflowAnn");
        long id = expense(t, "Taxi"), other = expense(t, "Lunch");
        // The two creates are back to back, so the test expects the second ID to be exactly one
        // above the first.
        assertEquals(id + 1, other);
        // Only this expense is updated; the query below expects its new period (OPEN + 1), name
        // and supplier, while the second expense still reports OPEN and withdrawnAt 5.
        assertEquals(1, post("expenses/update", "{\"expenseID\":" + id + ",\"accountingPeriod\":" + (OPEN + 1) + ",\"expenseName\":\"Taxi2\",\"supplier\":\"Grab\"}", t).get("status").getAsInt());
        assertEquals(1, post("expenses/change-status", "{\"expenseID\":" + id + ",\"status\":3}", t).get("status").getAsInt());
        assertEquals(1, post("expenses/set-expenditureid", "{\"expenseID\":" + id + ",\"proposalID\":7}", t).get("status").getAsInt());
        assertEquals(1, post("expenses/acceptance", "{\"expenseID\":" + id + ",\"status\":2}", t).get("status").getAsInt());
        assertEquals(1, post("expenses/classification", "{\"expenseID\":" + id + ",\"project\":\"P1\",\"office\":\"HN\"}", t).get("status").getAsInt());
        assertEquals(1, post("expenses/set-invoices", "{\"expenseID\":" + id + ",\"listInvoices\":[{\"invoiceNumber\":\"INV-1\"}]}", t).get("status").getAsInt());

        // The unknown ID 99999 is still answered in place: the result keeps the request's order
        // and length, with JSON null at index 2.
        JsonArray list = post("expenses/query", "{\"listExpenseID\":[" + id + "," + other + ",99999]}", t).getAsJsonArray("data");
        JsonObject e = list.get(0).getAsJsonObject();
        assertEquals("Taxi2", e.get("expenseName").getAsString());
        assertEquals(OPEN + 1, e.get("accountingPeriod").getAsLong());
        assertEquals("Grab", e.get("supplier").getAsString());
        assertEquals(3, e.get("status").getAsInt());
        assertEquals(7, e.get("proposalID").getAsInt());
        assertEquals(2, e.get("acceptanceStatus").getAsInt());
        assertEquals("P1", e.get("project").getAsString());
        assertEquals("INV-1", e.getAsJsonArray("listInvoices").get(0).getAsJsonObject().get("invoiceNumber").getAsString());
        assertEquals(OPEN, list.get(1).getAsJsonObject().get("accountingPeriod").getAsLong());
        assertEquals(5, list.get(1).getAsJsonObject().get("withdrawnAt").getAsLong());
        assertTrue(list.get(2).isJsonNull());
        // A write on an ID past the last expense is refused with "Out of size" rather than
        // creating a row.
        assertEquals("Out of size", post("expenses/change-status", "{\"expenseID\":99999,\"status\":3}", t).get("message").getAsString());

        // Each of these two employees holds one of the bits the master has, and each is refused on
        // a different endpoint.
        EmployeeTest.employee("outflowBob", Codec.P10);
        String clerk = EmployeeTest.login("outflowBob");
        assertEquals("Permission denied", post("expenses/create", "{\"expenseName\":\"x\"}", clerk).get("message").getAsString());
        EmployeeTest.employee("outflowCid", Codec.P0);
        assertEquals("Permission denied", post("expenses/acceptance", "{\"expenseID\":" + id + ",\"status\":1}", EmployeeTest.login("outflowCid")).get("message").getAsString());
    }

    @Test
    void signingAttachmentAndAccessKeepTheirDeadlines() throws Exception {
        String t = master("outflowDee");
        long id = expense(t, "Hotel"), now = System.currentTimeMillis();
        // Before any employee signing timeout is set, an anonymous signing on the public server is
        // refused with "Timeout".
        assertEquals("Timeout", pub("expenses/employee/set-signing?expenseID=" + id, "SIGN").json().get("message").getAsString());
        assertEquals(1, post("expenses/employee/set-signing-timeout", "{\"expenseID\":" + id + ",\"timeout\":" + (now + 60_000) + "}", t).get("status").getAsInt());
        assertEquals(1, pub("expenses/employee/set-signing?expenseID=" + id, "SIGN").json().get("status").getAsInt());
        assertEquals("SIGN", call("expenses/employee/get-signing?expenseID=" + id, null, t).body());

        // A timeout one second in the past makes the supplier signing fail with "Timeout" even
        // with a valid token on the internal server.
        assertEquals(1, post("expenses/supplier/set-signing-timeout", "{\"expenseID\":" + id + ",\"timeout\":" + (now - 1000) + "}", t).get("status").getAsInt());
        assertEquals("Timeout", call("expenses/supplier/set-signing?expenseID=" + id, "SUP", t).json().get("message").getAsString());
        // While the supplier deadline has passed and nothing is signed, the public access call is
        // refused.
        assertEquals("Permission denied", pub("expenses/access?expenseID=" + id, null).json().get("message").getAsString());
        assertEquals(1, post("expenses/supplier/set-signing-timeout", "{\"expenseID\":" + id + ",\"timeout\":" + (now + 60_000) + "}", t).get("status").getAsInt());
        assertEquals(1, pub("expenses/supplier/set-signing?expenseID=" + id, "SUP").json().get("status").getAsInt());
        assertEquals("SUP", pub("expenses/supplier/get-signing?expenseID=" + id, null).body());
        // Once the supplier deadline is moved forward and the supplier signs, public access
        // returns the expense under data.expenses.
        assertEquals("Hotel", pub("expenses/access?expenseID=" + id, null).json().getAsJsonObject("data").getAsJsonObject("expenses").get("expenseName").getAsString());

        long shared = expense(t, "Shared");
        // A logged-in employee still cannot open this expense through access until it is shared
        // with sharingAccessLevel 1.
        assertEquals("Permission denied", call("expenses/access?expenseID=" + shared, null, t).json().get("message").getAsString());
        assertEquals(1, post("expenses/share", "{\"expenseID\":" + shared + ",\"sharingAccessLevel\":1}", t).get("status").getAsInt());
        assertEquals(1, call("expenses/access?expenseID=" + shared, null, t).json().get("status").getAsInt());

        // The request body is stored as the attachment bytes; they are then read back both
        // anonymously from the public server and with a token from the internal one.
        assertEquals(1, call("expenses/attachment/set?expenseID=" + id, "ATTACH", t).json().get("status").getAsInt());
        assertEquals("ATTACH", pub("expenses/get-attachment?expenseID=" + id, null).body());
        assertEquals("ATTACH", call("expenses/attachment/get?expenseID=" + id, null, t).body());
        // The shared expense never got an attachment, so its getter answers with HTTP 404 instead
        // of a JSON message.
        assertEquals(404, call("expenses/attachment/get?expenseID=" + shared, null, t).code());
        assertTrue(post("expenses/query", "{\"listExpenseID\":[" + id + "]}", t).getAsJsonArray("data").get(0).getAsJsonObject().get("hasAttachment").getAsBoolean());
    }

    @Test
    void closedAccountingPeriodRefusesWrites() throws Exception {
        String t = master("outflowEve");
        long id = expense(t, "Old");
        EmployeeTest.employee("outflowFay", Codec.P10);
        String clerk = EmployeeTest.login("outflowFay");
        // systemConfig is shared by the whole server; closing at OPEN + 10 puts this expense's
        // period (OPEN) inside the closed range.
        BaseService.systemConfig.accountingPeriodClosingTime = OPEN + 10;
        try {
            // The clerk gets status -89 on both the status change and the signing timeout.
            assertEquals(-89, post("expenses/change-status", "{\"expenseID\":" + id + ",\"status\":2}", clerk).get("status").getAsInt());
            assertEquals(-89, post("expenses/employee/set-signing-timeout", "{\"expenseID\":" + id + ",\"timeout\":1}", clerk).get("status").getAsInt());
            // The master token is also refused with -89 on update and attachment upload, yet the
            // change-status call below still succeeds for it.
            assertEquals(-89, post("expenses/update", "{\"expenseID\":" + id + ",\"accountingPeriod\":" + OPEN + "}", t).get("status").getAsInt());
            assertEquals(-89, call("expenses/attachment/set?expenseID=" + id, "A", t).json().get("status").getAsInt());
            assertEquals(1, post("expenses/change-status", "{\"expenseID\":" + id + ",\"status\":2}", t).get("status").getAsInt());
        } finally {
            // Restores a closing time of 0 even when an assertion fails, so later tests do not run
            // against a closed period.
            BaseService.systemConfig.accountingPeriodClosingTime = 0;
        }
    }

    @Test
    void suppliersAndSyncReturnWhatWasWritten() throws Exception {
        String t = master("outflowGus");
        // A supplier is sent as a nested "supplier" object; the numbered contact fields are stored
        // as given, and the new integer ID comes back in "data".
        int id = post("supplier/create", "{\"supplier\":{\"name\":\"ACME\",\"contactName3\":\"Cid\",\"contactLongitude3\":9.5}}", t).get("data").getAsInt();
        int other = post("supplier/create", "{\"supplier\":{\"name\":\"Globex\"}}", t).get("data").getAsInt();
        assertEquals(id + 1, other);
        assertEquals(1, post("supplier/update-info", "{\"supplier\":{\"supplierID\":" + id + ",\"name\":\"ACME Ltd\",\"contactName3\":\"Cid\"}}", t).get("status").getAsInt());
        assertEquals(1, post("supplier/update-status", "{\"supplierID\":" + other + ",\"status\":4}", t).get("status").getAsInt());
        // Avatar, document and pay-info are kept as separate files; each request body becomes that
        // file's content.
        for (String kind : new String[] {"avatar", "document", "pay-info"})
            assertEquals(1, call("supplier/" + kind + "/set?supplierID=" + id, kind + "-bytes", t).json().get("status").getAsInt());
        TestServer.Res avatar = call("supplier/avatar/get?supplierID=" + id, null, t);
        assertEquals("avatar-bytes", avatar.body());
        assertEquals("pay-info-bytes", call("supplier/pay-info/get?supplierID=" + id, null, t).body());
        assertEquals("document-bytes", call("supplier/document/get?supplierID=" + id, null, t).body());
        // A supplier without an avatar gets a JSON "Not Found" message, not raw bytes.
        assertEquals("Not Found", call("supplier/avatar/get?supplierID=" + other, null, t).json().get("message").getAsString());

        JsonArray list = post("supplier/query", "{\"listSupplierID\":[" + id + "," + other + "]}", t).getAsJsonArray("data");
        JsonObject s = list.get(0).getAsJsonObject(), g = list.get(1).getAsJsonObject();
        assertEquals("ACME Ltd", s.get("name").getAsString());
        assertEquals("Cid", s.get("contactName3").getAsString());
        // ACME's status was never changed, so it shows 1, while Globex shows the 4 set above.
        assertEquals(1, s.get("status").getAsInt());
        assertTrue(s.get("hasAvatar").getAsBoolean() && s.get("hasDocument").getAsBoolean() && s.get("hasPayInfo").getAsBoolean());
        assertEquals(4, g.get("status").getAsInt());
        assertEquals("Globex", g.get("name").getAsString());

        long expenseID = expense(t, "Synced");
        // first-sync reports the ID range of each table; its "end" must equal the last supplier
        // and the last expense this test created.
        JsonObject ranges = post("outflow/first-sync", "{}", t).getAsJsonObject("data");
        assertEquals(other, ranges.getAsJsonObject("supplier").get("end").getAsInt());
        assertEquals(expenseID, ranges.getAsJsonObject("expenses").get("end").getAsLong());
        // Syncing from version 0 returns the rows written so far, and the expenses version must
        // match the one first-sync reported.
        JsonObject sync = post("outflow/sync", "{\"supplierVersion\":0,\"expensesVersion\":0}", t).getAsJsonObject("data");
        assertTrue(sync.getAsJsonObject("supplier").getAsJsonArray("data").toString().contains("\"ACME Ltd\""));
        assertTrue(sync.getAsJsonObject("expenses").getAsJsonArray("data").toString().contains("\"Synced\""));
        assertEquals(ranges.getAsJsonObject("expenses").get("version").getAsLong(), sync.getAsJsonObject("expenses").get("version").getAsLong());
        // An employee with no permission bits is refused the sync feed.
        EmployeeTest.employee("outflowHal", 0);
        assertEquals("Permission denied", post("outflow/sync", "{}", EmployeeTest.login("outflowHal")).get("message").getAsString());
    }
}
