/*
 * Exercises the receivable, transaction and collection endpoints, both as a finance employee on
 * the private server and as an unauthenticated guest on the public server. acc lazily creates one
 * employee with P10 and logs it in; post, status, receivable and transaction all reuse that token.
 * create and createTransaction return the new IDs, which later calls feed back in, so each test
 * builds its own chain: receivable first, then transactions or collections under it. The totals
 * test traces how the server turns each transaction's dept and paid amounts times its exchange
 * rate into the receivable's totals. File routes take raw bodies and return them unchanged, and
 * signing only works once a signing timeout has been set.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class ReceivableTest {
    /**
     * R is the receivable root; T and C hang under it for transactions and collections.
     */
    private static final String R = "api/fa/receivable/", T = R + "transaction/", C = R + "collection/";
    /**
     * Cached employee token shared by every test in the class; null until acc first runs.
     */
    private static String acc;

    /** A finance master's token (P10), made once. */
    private static synchronized String acc() throws Exception {
        if (acc == null) {
            EmployeeTest.employee("recAcc", Codec.P10);
            acc = EmployeeTest.login("recAcc");
        }
        return acc;
    }

    private static JsonObject post(String path, String body) throws Exception {
        return TestServer.call(path, body, "token-employee", acc()).json();
    }

    private static int status(String path, String body) throws Exception {
        return post(path, body).get("status").getAsInt();
    }

    private static JsonObject guest(String path, String body) throws Exception {
        // Goes to the public server's port and sends no token, which is how guest access is
        // exercised.
        return TestServer.call(main.Main.publicServer.getPort(), R + path, body).json();
    }

    private static JsonObject receivable(int id) throws Exception {
        // Queries a single ID and returns element 0 of the "data" array.
        return post(R + "query", "{\"listReceivableID\":[" + id + "]}").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static JsonObject transaction(int id) throws Exception {
        return post(T + "query", "{\"listTransactionID\":[" + id + "]}").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static int create(String borrower) throws Exception {
        return post(R + "create", "{\"borrower\":\"" + borrower + "\",\"contractName\":\"Glass\",\"description\":\"Jan\"}").get("data").getAsInt();
    }

    /**
     * dept and paid are in the transaction's currency; the receivable totals asserted below are
     * these amounts times exchangeRate.
     */
    private static int createTransaction(int receivable, double dept, double paid, double rate) throws Exception {
        return post(T + "create", "{\"receivableID\":" + receivable + ",\"name\":\"Glass Jan\",\"dept\":" + dept + ",\"paid\":" + paid
                + ",\"exchangeRate\":" + rate + ",\"currencyCode\":\"USD\",\"salesEmployeeID\":1}").get("data").getAsInt();
    }

    @Test
    void receivablesAndTheirFiles() throws Exception {
        int id = create("C:2"), other = create("S:5");
        assertEquals(id + 1, other);
        assertEquals(1, status(R + "update-status", "{\"receivableID\":" + id + ",\"status\":3}"));
        assertEquals(1, status(R + "update-info", "{\"receivableID\":" + id + ",\"borrower\":\"C:2\",\"contractName\":\"Glass v2\",\"office\":\"HCM\"}"));
        assertEquals(1, status(R + "set-latest-transactionID", "{\"receivableID\":" + id + ",\"transactionID\":5}"));
        assertEquals(1, status(R + "set-collectionID", "{\"receivableID\":" + id + ",\"collectionID\":6}"));
        assertEquals(1, status(R + "set-collection-info", "{\"receivableID\":" + id + ",\"collectEmployeeID\":1,\"paymentTerm\":\"30d\",\"riskLevel\":2,\"creditLimit\":5000}"));
        JsonObject r = receivable(id);
        assertEquals(3, r.get("status").getAsInt());
        assertEquals("Glass v2", r.get("contractName").getAsString());
        assertEquals("HCM", r.get("office").getAsString());
        assertEquals(5, r.get("latestTransactionIDPaid").getAsInt());
        assertEquals(6, r.get("collectionID").getAsInt());
        assertEquals("30d", r.get("paymentTerm").getAsString());
        assertEquals(5000, r.get("creditLimit").getAsDouble());
        assertEquals("S:5", receivable(other).get("borrower").getAsString());
        // other + 1 has not been created at this point, so the update is refused as past the end.
        assertEquals("Out of size", post(R + "update-status", "{\"receivableID\":" + (other + 1) + ",\"status\":3}").get("message").getAsString());
        int f = create("Files");
        assertEquals(1, TestServer.call(R + "set-contract?receivableID=" + f, "CONTRACT", "token-employee", acc()).json().get("status").getAsInt());
        // get-contract is read with no token and gives back the stored body as plain text.
        assertEquals("CONTRACT", TestServer.call(R + "get-contract?receivableID=" + f, null).body());
        // Before any attachment is stored, the read answers HTTP 404.
        assertEquals(404, TestServer.call(R + "get-attachment?receivableID=" + f, null).code());
        // The attachment is set with the owner's token instead of an employee's, and it is read
        // back through the public server.
        assertEquals(1, TestServer.call(R + "set-attachment?receivableID=" + f, "ATTACH", "token-owner", TestServer.ownerToken()).json().get("status").getAsInt());
        assertEquals("ATTACH", TestServer.callPublic(R + "contract/get-attachment?receivableID=" + f).body());
        // Both flags turn true once their files are stored, and receivable is queried once for
        // each flag.
        assertTrue(receivable(f).get("hasContract").getAsBoolean() && receivable(f).get("hasAttachment").getAsBoolean());
        EmployeeTest.employee("recClerk", Codec.P12);
        // A P12 employee is refused where the P10 account may create.
        assertEquals("Permission denied", TestServer.call(R + "create", "{\"borrower\":\"x\"}", "token-employee", EmployeeTest.login("recClerk")).json().get("message").getAsString());
    }

    @Test
    void transactionsMoveTheReceivableTotals() throws Exception {
        int r = create("Money"), other = create("Other");
        int t = createTransaction(r, 100, 0, 25);
        int t2 = createTransaction(r, 0, 40, 25);
        createTransaction(other, 7, 0, 1);
        // dept total: 100 × 25 = 2500 from t; t2 adds no debt, and other's transaction does not
        // count toward r.
        assertEquals(2500, receivable(r).get("dept").getAsDouble());
        // paid total: 40 × 25 = 1000, all from t2.
        assertEquals(1000, receivable(r).get("paid").getAsDouble());
        assertEquals(t2, receivable(r).get("latestTransactionIDPaid").getAsInt());
        // Rewrites t's amounts and rate, and the receivable totals are recomputed from them.
        assertEquals(1, status(T + "update-status", "{\"transactionID\":" + t + ",\"status\":1,\"dept\":200,\"paid\":10,\"exchangeRate\":24,\"currencyCode\":\"USD\"}"));
        // dept becomes 200 × 24 = 4800.
        assertEquals(4800, receivable(r).get("dept").getAsDouble());
        // paid becomes 10 × 24 + 40 × 25 = 240 + 1000 = 1240.
        assertEquals(1240, receivable(r).get("paid").getAsDouble());
        assertEquals(1, status(T + "update-status", "{\"transactionID\":" + t2 + ",\"status\":0,\"paid\":40,\"exchangeRate\":25}"));
        // With status 0, t2's 1000 no longer counts, leaving only t's 240.
        assertEquals(240, receivable(r).get("paid").getAsDouble());
        // update-totals recomputes other from its single transaction: 7 × 1 = 7.
        assertEquals(1, status(R + "update-totals", "{\"receivableID\":" + other + "}"));
        assertEquals(7, receivable(other).get("dept").getAsDouble());
        assertEquals(1, status(T + "update-info", "{\"transactionID\":" + t + ",\"accountingPeriod\":1790000000000,\"name\":\"Glass Feb\",\"fundAccountID\":7}"));
        assertEquals(1, status(T + "set-sign-timeout", "{\"transactionID\":" + t + ",\"signingTimeout\":4102444800000}"));
        assertEquals(1, status(T + "set-submitfundID", "{\"transactionID\":" + t + ",\"submitfundID\":77}"));
        assertEquals(1, status(T + "set-classification", "{\"transactionID\":" + t + ",\"group\":\"Office\",\"typeFunction\":\"F1\"}"));
        assertEquals(1, status(T + "set-invoices", "{\"transactionID\":" + t + ",\"listInvoices\":[{\"invoiceNumber\":\"INV-1\"},{\"invoiceNumber\":\"INV-2\"}]}"));
        assertEquals(1, status(T + "set-acceptance", "{\"transactionID\":" + t + ",\"acceptanceStatus\":1}"));
        JsonObject x = transaction(t);
        assertEquals("Glass Feb", x.get("name").getAsString());
        assertEquals(77, x.get("submitfundID").getAsLong());
        assertEquals("F1", x.get("typeFunction").getAsString());
        // listInvoices is stored in the order sent, so index 1 is "INV-2".
        assertEquals("INV-2", x.getAsJsonArray("listInvoices").get(1).getAsJsonObject().get("invoiceNumber").getAsString());
        // A negative accountingPeriod is rejected with status -89.
        assertEquals(-89, status(T + "update-info", "{\"transactionID\":" + t + ",\"accountingPeriod\":-1}"));
        // a set submit fund changes only for P0 or P30
        assertEquals("Permission denied", post(T + "set-submitfundID", "{\"transactionID\":" + t + ",\"submitfundID\":78}").get("message").getAsString());
        // receivableID 0 is answered with "Invalid", not "Out of size".
        assertEquals("Invalid", post(T + "create", "{\"receivableID\":0}").get("message").getAsString());
        // Uses a fresh receivable and transaction so that no signing timeout has been set yet.
        t = createTransaction(create("Sign"), 1, 0, 1);
        // Signing is refused with "Timeout" until set-sign-timeout has run for this transaction.
        assertEquals("Timeout", TestServer.call(T + "set-signing?transactionID=" + t, "SIGNED").json().get("message").getAsString());
        assertEquals(1, status(T + "set-sign-timeout", "{\"transactionID\":" + t + ",\"signingTimeout\":4102444800000}"));
        // Once the timeout is set, signing goes through on the public server with no token, and
        // the body becomes the stored signing.
        assertEquals(1, TestServer.call(main.Main.publicServer.getPort(), T + "set-signing?transactionID=" + t, "SIGNED").json().get("status").getAsInt());
        assertEquals("SIGNED", TestServer.call(T + "get-signing?transactionID=" + t, null).body());
        // A successful signing records a signingTime greater than zero.
        assertTrue(transaction(t).get("signingTime").getAsLong() > 0);
        assertEquals(1, TestServer.call(T + "set-attachment?transactionID=" + t, "ATT", "token-employee", acc()).json().get("status").getAsInt());
        assertEquals("ATT", TestServer.callPublic(T + "get-attachment?transactionID=" + t).body());
        assertTrue(transaction(t).get("hasAttachment").getAsBoolean());
        // A transaction ID 1000 past the last one is answered with "Invalid".
        assertEquals("Invalid", TestServer.call(T + "set-attachment?transactionID=" + (t + 1000), "X", "token-employee", acc()).json().get("message").getAsString());
    }

    @Test
    void guestsNeedTheAccessBitAndPassword() throws Exception {
        // accessLevel together with accessPassword decides which guest views open and what
        // password they require.
        int r = create("Guest");
        int t = createTransaction(r, 5, 0, 1);
        assertEquals(1, status(R + "set-access", "{\"receivableID\":" + r + ",\"accessLevel\":1,\"accessPassword\":\"s3cret\"}"));
        assertEquals("Guest", guest("guest/contract", "{\"receivableID\":" + r + ",\"password\":\"s3cret\"}").getAsJsonObject("data").get("borrower").getAsString());
        // With a wrong password the guest route answers "unauthorized".
        assertEquals("unauthorized", guest("guest/contract", "{\"receivableID\":" + r + ",\"password\":\"no\"}").get("message").getAsString());
        // A guest can also reach a single transaction, and the receivable's list of transactions,
        // with the receivable's password.
        assertEquals(t, guest("guest/transaction", "{\"transactionID\":" + t + ",\"password\":\"s3cret\"}").getAsJsonObject("data").getAsJsonObject("transaction").get("transactionID").getAsInt());
        assertEquals(t, guest("guest/transactions", "{\"receivableID\":" + r + ",\"password\":\"s3cret\"}").getAsJsonObject("data").getAsJsonArray("transaction").get(0).getAsJsonObject().get("transactionID").getAsInt());
        // A receivable that does not exist gives "Invalid" even though no password is sent.
        assertEquals("Invalid", guest("guest/contract", "{\"receivableID\":" + (r + 1000) + "}").get("message").getAsString());
        // bit 1 only: the bit-2 views stay closed until it is set
        assertEquals("Permission denied", guest("contract/query", "{\"receivableID\":" + r + ",\"password\":\"s3cret\"}").get("message").getAsString());
        assertEquals(1, status(R + "set-access", "{\"receivableID\":" + r + ",\"accessLevel\":2,\"accessPassword\":\"s3cret\"}"));
        assertEquals(1, guest("contract/query", "{\"receivableID\":" + r + ",\"password\":\"s3cret\"}").get("status").getAsInt());
        assertEquals("1", guest("contract/transactions", "{\"receivableID\":" + r + ",\"password\":\"s3cret\"}").get("message").getAsString());
        // Setting level 2 replaces level 1, so the guest/contract view that worked above is now
        // refused.
        assertEquals("Permission denied", guest("guest/contract", "{\"receivableID\":" + r + ",\"password\":\"s3cret\"}").get("message").getAsString());
    }

    @Test
    void collections() throws Exception {
        int r = create("Collect");
        // Collections hang under a receivable; an omitted targetAmount or currency is allowed, as
        // the Q2 create shows.
        int c = post(C + "create", "{\"receivableID\":" + r + ",\"collectionName\":\"Q1\",\"targetAmount\":500,\"currencyCode\":\"USD\"}").get("data").getAsInt();
        int c2 = post(C + "create", "{\"receivableID\":" + r + ",\"collectionName\":\"Q2\"}").get("data").getAsInt();
        assertEquals(1, status(C + "update", "{\"collectionID\":" + c + ",\"status\":2,\"collectionName\":\"Q1b\",\"targetAmount\":600,\"currencyCode\":\"USD\"}"));
        JsonObject list = post(C + "query", "{\"listCollectionID\":[" + c + "," + c2 + "]}");
        // The query keeps the order of listCollectionID, so index 0 is c.
        assertEquals("Q1b", list.getAsJsonArray("data").get(0).getAsJsonObject().get("collectionName").getAsString());
        assertEquals(600, list.getAsJsonArray("data").get(0).getAsJsonObject().get("targetAmount").getAsDouble());
        // As with transactions, signing a collection is refused with "Timeout" until its timeout
        // is set.
        assertEquals("Timeout", TestServer.callPublic(C + "set-signing?collectionID=" + c).json().get("message").getAsString());
        assertEquals(1, status(C + "set-sign-timeout", "{\"collectionID\":" + c + ",\"signingTimeout\":4102444800000}"));
        assertEquals(1, TestServer.call(main.Main.publicServer.getPort(), C + "set-signing?collectionID=" + c, "PAID").json().get("status").getAsInt());
        assertEquals("PAID", TestServer.call(C + "get-signing?collectionID=" + c, null).body());
        // guest/collection needs no password and returns both the collection and its parent
        // receivable under "contract".
        JsonObject d = guest("guest/collection", "{\"collectionID\":" + c + "}").getAsJsonObject("data");
        assertEquals("Collect", d.getAsJsonObject("contract").get("borrower").getAsString());
        assertTrue(d.getAsJsonObject("collection").get("signingTime").getAsLong() > 0);
        assertEquals("Q2", guest("collection/query", "{\"collectionID\":" + c2 + "}").getAsJsonObject("data").getAsJsonObject("collection").get("collectionName").getAsString());
        assertEquals("Invalid", guest("collection/query", "{\"collectionID\":0}").get("message").getAsString());
        // Creating a collection under a receivable that does not exist is refused as "Out of
        // size".
        assertEquals("Out of size", post(C + "create", "{\"receivableID\":" + (r + 1000) + "}").get("message").getAsString());
    }
}
