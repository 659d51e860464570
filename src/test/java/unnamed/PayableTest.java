/*
 * Tests the payable ledger: liabilities, their transactions, the money totals the transactions
 * feed, contract and signing files, and guest access guarded by an access level and password. Most
 * calls go through post with one cached employee token; owner-only steps send
 * TestServer.ownerToken(), and the guest and public checks send no token at all. Liabilities and
 * transactions are read back through their query endpoints, which take ID lists and return one
 * object per ID in request order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import main.Main;
import org.junit.jupiter.api.Test;

class PayableTest {
    /**
     * P covers liability endpoints; T nests the transaction endpoints under it.
     */
    private static final String P = "api/fa/payable/", T = P + "transaction/";
    /**
     * Cached clerk token shared by every test in this class; null until acc() first runs.
     */
    private static String acc;

    /** A payable clerk's token (P41), made once. */
    private static synchronized String acc() throws Exception {
        if (acc == null) {
            EmployeeTest.employee("payAcc", Codec.P41);
            acc = EmployeeTest.login("payAcc");
        }
        return acc;
    }

    private static JsonObject post(String path, String body) throws Exception {
        return TestServer.call(path, body, "token-employee", acc()).json();
    }

    private static int status(String path, String body) throws Exception {
        return post(path, body).get("status").getAsInt();
    }

    /**
     * Queries a single ID and returns the first element of the data array.
     */
    private static JsonObject liability(int id) throws Exception {
        return post(P + "query", "{\"listLiabilityIDs\":[" + id + "]}").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static JsonObject transaction(int id) throws Exception {
        return post(T + "query", "{\"listTransactionIDs\":[" + id + "]}").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static int create(String supplier) throws Exception {
        // Creates a liability for the given supplier and returns its integer ID from "data".
        return post(P + "create", "{\"supplier\":\"" + supplier + "\",\"contractName\":\"Paper\",\"contactPhone\":912}").get("data").getAsInt();
    }

    /**
     * Amounts are concatenated into the JSON as Java doubles, so 100 is sent as 100.0.
     */
    private static int createTransaction(int liability, double dept, double paid, double rate) throws Exception {
        return post(T + "create", "{\"liabilityID\":" + liability + ",\"name\":\"Paper Jan\",\"dept\":" + dept + ",\"paid\":" + paid
                + ",\"exchangeRate\":" + rate + ",\"currencyCode\":\"USD\",\"accountantID\":1}").get("data").getAsInt();
    }

    @Test
    void liabilities() throws Exception {
        int id = create("ABC Co"), other = create("XYZ Ltd");
        // Consecutive creates get consecutive IDs.
        assertEquals(id + 1, other);
        assertEquals(1, status(P + "update-status", "{\"liabilityID\":" + id + ",\"status\":3}"));
        assertEquals(1, status(P + "update-info", "{\"liabilityID\":" + id + ",\"supplier\":\"ABC Co\",\"contractName\":\"Paper v2\",\"office\":\"HCM\"}"));
        assertEquals(1, status(P + "set-access", "{\"liabilityID\":" + id + ",\"accessLevel\":1,\"accessPassword\":\"pw\"}"));
        // Request and response names differ here: transactionID is read back as
        // latestTransactionIDPaid, and amountPay below as payAmount.
        assertEquals(1, status(P + "set-latest-transactionID", "{\"liabilityID\":" + id + ",\"transactionID\":5}"));
        assertEquals(1, status(P + "set-pay-plan", "{\"liabilityID\":" + id + ",\"amountPay\":150.5,\"timePay\":1800000000000}"));
        JsonObject l = liability(id);
        assertEquals(3, l.get("status").getAsInt());
        assertEquals("Paper v2", l.get("contractName").getAsString());
        assertEquals("HCM", l.get("office").getAsString());
        assertEquals("pw", l.get("accessPassword").getAsString());
        assertEquals(5, l.get("latestTransactionIDPaid").getAsInt());
        assertEquals(150.5, l.get("payAmount").getAsDouble());
        assertEquals("XYZ Ltd", liability(other).get("supplier").getAsString());
        // other is the newest liability, so other + 1 lies past the last ID and is refused with
        // "Out of size".
        assertEquals("Out of size", post(P + "update-status", "{\"liabilityID\":" + (other + 1) + ",\"status\":3}").get("message").getAsString());
        EmployeeTest.employee("payClerk", Codec.P12);
        // An employee holding Codec.P12 instead of Codec.P41 is refused on create.
        assertEquals("Permission denied", TestServer.call(P + "create", "{\"supplier\":\"x\"}", "token-employee", EmployeeTest.login("payClerk")).json().get("message").getAsString());
    }

    @Test
    void contractFilesKeepTheirOwnFlags() throws Exception {
        int id = create("Files Co");
        String owner = TestServer.ownerToken();
        assertEquals(1, TestServer.call(P + "set-contract?liabilityID=" + id, "CONTRACT", "token-owner", owner).json().get("status").getAsInt());
        // Reading the contract needs no token, and the attachment slot, never written, still
        // answers 404.
        assertEquals("CONTRACT", TestServer.call(P + "get-contract?liabilityID=" + id, null).body());
        assertEquals(404, TestServer.call(P + "get-attachment?liabilityID=" + id, null).code());
        assertTrue(liability(id).get("hasContract").getAsBoolean());
        assertFalse(liability(id).get("hasAttachment").getAsBoolean());
        assertEquals(1, TestServer.call(P + "set-attachment?liabilityID=" + id, "ATTACH", "token-owner", owner).json().get("status").getAsInt());
        // The attachment is also served by the public server under the contract/ path.
        assertEquals("ATTACH", TestServer.callPublic(P + "contract/get-attachment?liabilityID=" + id).body());
        assertTrue(liability(id).get("hasAttachment").getAsBoolean());
        // Liability ID 0 is outside the valid range and is refused with "Out of size".
        assertEquals("Out of size", TestServer.call(P + "set-contract?liabilityID=0", "X", "token-owner", owner).json().get("message").getAsString());
    }

    @Test
    void transactionMoneyMovesTheLiabilityTotals() throws Exception {
        int l = create("Money Co");
        int t = createTransaction(l, 100, 0, 25);
        createTransaction(l, 0, 40, 25);
        // Liability totals add each transaction's amount times its exchange rate: dept 100 × 25 =
        // 2500 and paid 40 × 25 = 1000.
        assertEquals(2500, liability(l).get("dept").getAsDouble());
        assertEquals(1000, liability(l).get("paid").getAsDouble());
        // Updating replaces the transaction's old share: dept becomes 200 × 24 = 4800, and paid
        // becomes 1000 + 10 × 24 = 1240, the second transaction's 1000 being unchanged.
        assertEquals(1, status(T + "update-money", "{\"transactionID\":" + t + ",\"dept\":200,\"paid\":10,\"exchangeRate\":24,\"currencyCode\":\"USD\"}"));
        assertEquals(4800, liability(l).get("dept").getAsDouble());
        assertEquals(1240, liability(l).get("paid").getAsDouble());
        assertEquals(1, status(T + "update-status", "{\"transactionID\":" + t + ",\"status\":2}"));
        assertEquals(1, status(T + "update-info", "{\"transactionID\":" + t + ",\"accountingPeriod\":1790000000000,\"name\":\"Paper Feb\",\"fundAccountID\":7}"));
        assertEquals(1, status(T + "set-expenseID", "{\"transactionID\":" + t + ",\"expenseID\":77}"));
        assertEquals(1, status(T + "set-sign-timeout", "{\"transactionID\":" + t + ",\"signingTimeout\":4102444800000}"));
        assertEquals(1, status(T + "set-proposalID", "{\"transactionID\":" + t + ",\"proposalID\":12}"));
        assertEquals(1, status(T + "set-classification", "{\"transactionID\":" + t + ",\"group\":\"Office\",\"typeFunction\":\"F1\"}"));
        assertEquals(1, status(T + "set-invoices", "{\"transactionID\":" + t + ",\"listInvoices\":[{\"invoiceNumber\":\"INV-1\"},{\"invoiceNumber\":\"INV-2\"}]}"));
        // Acceptance is sent with the owner token; the clerk token is refused on the same endpoint
        // below.
        assertEquals(1, TestServer.call(T + "set-acceptance", "{\"transactionID\":" + t + ",\"acceptanceStatus\":1}", "token-owner", TestServer.ownerToken()).json().get("status").getAsInt());
        JsonObject r = transaction(t);
        assertEquals(2, r.get("status").getAsInt());
        assertEquals("Paper Feb", r.get("name").getAsString());
        assertEquals(1790000000000L, r.get("accountingPeriod").getAsLong());
        assertEquals(77, r.get("expenseID").getAsLong());
        assertEquals(4102444800000L, r.get("signingTimeout").getAsLong());
        assertEquals(12, r.get("proposalID").getAsInt());
        assertEquals("F1", r.get("typeFunction").getAsString());
        assertEquals("INV-2", r.getAsJsonArray("listInvoices").get(1).getAsJsonObject().get("invoiceNumber").getAsString());
        assertEquals(1, r.get("acceptanceStatus").getAsInt());
        // An accounting period of -1 is refused with status -89 rather than stored.
        assertEquals(-89, status(T + "update-info", "{\"transactionID\":" + t + ",\"accountingPeriod\":-1}"));
        assertEquals("Permission denied", post(T + "set-acceptance", "{\"transactionID\":" + t + ",\"acceptanceStatus\":2}").get("message").getAsString());
    }

    @Test
    void signingAndAttachmentFiles() throws Exception {
        int t = createTransaction(create("Sign Co"), 1, 0, 1);
        // Without a signing timeout set, signing is refused with "Timeout".
        assertEquals("Timeout", TestServer.call(T + "set-signing?transactionID=" + t, "SIGNED").json().get("message").getAsString());
        assertEquals(1, status(T + "set-sign-timeout", "{\"transactionID\":" + t + ",\"signingTimeout\":4102444800000}"));
        // After the deadline is set, signing works anonymously from the public server and records
        // a positive signingTime.
        assertEquals(1, TestServer.call(Main.publicServer.getPort(), T + "set-signing?transactionID=" + t, "SIGNED").json().get("status").getAsInt());
        assertEquals("SIGNED", TestServer.call(T + "get-signing?transactionID=" + t, null).body());
        assertTrue(transaction(t).get("signingTime").getAsLong() > 0);
        assertEquals(1, TestServer.call(T + "set-attachment?transactionID=" + t, "ATT", "token-owner", TestServer.ownerToken()).json().get("status").getAsInt());
        assertEquals("ATT", TestServer.callPublic(T + "get-attachment?transactionID=" + t).body());
        assertTrue(transaction(t).get("hasAttachment").getAsBoolean());
        assertEquals(1, status(T + "fix-frontend", "{\"transactionID\":" + t + "}"));
        // After fix-frontend, the public server answers 404 for this transaction's signing.
        assertEquals(404, TestServer.callPublic(T + "get-signing?transactionID=" + t).code());
    }

    @Test
    void guestsNeedTheAccessBitAndPassword() throws Exception {
        int l = create("Guest Co");
        int t = createTransaction(l, 5, 0, 1);
        assertEquals(1, status(P + "set-access", "{\"liabilityID\":" + l + ",\"accessLevel\":1,\"accessPassword\":\"s3cret\"}"));
        // With the right password the guest call returns the contract and the list of its
        // transactions.
        JsonObject g = TestServer.call(P + "guest/contract", "{\"liabilityID\":" + l + ",\"password\":\"s3cret\"}").json().getAsJsonObject("data");
        assertEquals(t, g.getAsJsonArray("transaction").get(0).getAsJsonObject().get("transactionID").getAsInt());
        assertEquals("Guest Co", g.getAsJsonObject("contract").get("supplier").getAsString());
        assertEquals("unauthorized", TestServer.call(P + "guest/contract", "{\"liabilityID\":" + l + ",\"password\":\"no\"}").json().get("message").getAsString());
        // The password must be sent on every guest call; leaving it out gives "unauthorized".
        assertEquals("unauthorized", TestServer.call(P + "guest/transaction", "{\"transactionID\":" + t + "}").json().get("message").getAsString());
        assertEquals(1, TestServer.call(P + "guest/transaction", "{\"transactionID\":" + t + ",\"password\":\"s3cret\"}").json().get("status").getAsInt());
        // bit 1 only: the portal (bit 2) stays closed until it is set
        assertEquals("unauthorized", TestServer.callPublic(P + "contract/query?liabilityID=" + l + "&password=s3cret").json().get("message").getAsString());
        // The access level is replaced, not combined: 2 opens the public portal queries.
        assertEquals(1, status(P + "set-access", "{\"liabilityID\":" + l + ",\"accessLevel\":2,\"accessPassword\":\"s3cret\"}"));
        assertEquals(1, TestServer.callPublic(P + "contract/query?liabilityID=" + l + "&password=s3cret").json().get("status").getAsInt());
        assertEquals(t, TestServer.callPublic(T + "query?transactionID=" + t + "&password=s3cret").json()
                .getAsJsonObject("data").getAsJsonObject("transaction").get("transactionID").getAsInt());
        // With level 2 alone, the bit that allowed the guest endpoints is gone, so they refuse the
        // same password.
        assertEquals("unauthorized", TestServer.call(P + "guest/contract", "{\"liabilityID\":" + l + ",\"password\":\"s3cret\"}").json().get("message").getAsString());
    }
}
