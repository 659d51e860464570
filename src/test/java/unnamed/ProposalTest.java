/*
 * Drives the proposal and quotation endpoints on the private server and checks what they store and
 * return. employeeToken builds a session for a freshly appended employee record and encodes it
 * straight into a token, so no login round trip is needed. post sends a JSON body with that token
 * in the "token-employee" header and parses the JSON reply, where "status" 1 marks success and
 * "message" carries the error text. File transfers go through send, which talks raw bytes over
 * HTTP instead of JSON. Every test creates its own records and uses the IDs the server hands back,
 * so the tests do not depend on each other's data.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import main.Main;
import org.junit.jupiter.api.Test;

class ProposalTest {
    /**
     * Prefix shared by every proposal route; send also puts the server address in front of it.
     */
    private static final String P = "api/fa/proposal/";

    /** A token of a new employee holding the given permission bits. */
    static String employeeToken(long permission) throws Exception {
        // The returned token is thrown away; the call is made only for its side effects, before
        // the employee database is touched.
        TestServer.ownerToken();
        Session s = new Session();
        s.employeeID = BaseService.employeeDb.appendRecord(0);
        s.permission = permission;
        return EmployeeTokenHandler.tokenCodec.encode(s, 3_600_000L);
    }

    private static JsonObject post(String path, String body, String token) throws Exception {
        // Any of "status", "message" or "data" may be read from the result, depending on the
        // route.
        return TestServer.call(P + path, body, "token-employee", token).json();
    }

    @Test
    void proposalLifecycleWithQuotation() throws Exception {
        String t = employeeToken(Codec.P10);
        int id = post("create", "{\"title\":\"Monitors\",\"budgetMax\":200,\"currency\":\"VND\",\"supplier\":\"ACME\"}", t).get("data").getAsInt();
        int other = post("create", "{\"title\":\"Chairs\"}", t).get("data").getAsInt();
        // Proposal IDs are handed out one after another, so the second create gets the first ID
        // plus one.
        assertEquals(id + 1, other);
        assertEquals(1, post("update", "{\"proposalID\":" + id + ",\"title\":\"Monitors x2\",\"budgetMax\":400}", t).get("status").getAsInt());
        assertEquals(1, post("change-status", "{\"proposalID\":" + id + ",\"status\":3}", t).get("status").getAsInt());
        assertEquals(1, post("approval", "{\"proposalID\":" + id + ",\"approvalStatus\":1,\"approvalNote\":\"ok\"}", t).get("status").getAsInt());
        assertEquals(1, post("accept", "{\"proposalID\":" + id + ",\"acceptanceStatus\":1,\"acceptanceNote\":\"fine\"}", t).get("status").getAsInt());
        int q = post("quotation/create", "{\"proposalID\":" + id + ",\"supplier\":\"Globex\",\"offeredPrice\":150}", t).get("data").getAsInt();
        assertEquals(1, post("set-quotation", "{\"proposalID\":" + id + ",\"currentQuotation\":" + q + "}", t).get("status").getAsInt());
        assertEquals(1, post("quotation/review", "{\"quotationID\":" + q + ",\"approvingStatus\":2,\"approvingComment\":\"cheap\"}", t).get("status").getAsInt());
        assertEquals(1, post("quotation/update-status", "{\"quotationID\":" + q + ",\"status\":4}", t).get("status").getAsInt());
        assertEquals(1, post("quotation/update-main", "{\"quotationID\":" + q + ",\"offeredPrice\":99,\"currency\":\"EUR\"}", t).get("status").getAsInt());

        // The reply keeps the order of listProposalID, so element 0 is the proposal changed above,
        // not "Chairs".
        JsonObject p = post("query", "{\"listProposalID\":[" + id + "," + other + "]}", t).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Monitors x2", p.get("title").getAsString());
        assertEquals(400.0, p.get("budgetMax").getAsDouble());
        assertEquals(3, p.get("status").getAsInt());
        assertEquals(q, p.get("currentQuotation").getAsInt());
        assertEquals("ok", p.get("approvalNote").getAsString());
        assertEquals("fine", p.get("acceptanceNote").getAsString());
        JsonObject quote = post("quotation/query", "{\"listQuotationID\":[" + q + "]}", t).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(99.0, quote.get("offeredPrice").getAsDouble());
        assertEquals("EUR", quote.get("currency").getAsString());
        assertEquals("cheap", quote.get("approvingComment").getAsString());
        assertEquals(4, quote.get("status").getAsInt());
        // An ID past the last record gives "Out of size", while a query with no list at all gives
        // "Invalid".
        assertEquals("Out of size", post("accept", "{\"proposalID\":99999}", t).get("message").getAsString());
        assertEquals("Invalid", post("query", "{}", t).get("message").getAsString());
    }

    @Test
    void filesAreDownloadedByteForByte() throws Exception {
        String t = employeeToken(Codec.P10);
        int id = post("create", "{\"title\":\"Desk\"}", t).get("data").getAsInt();
        int q = post("quotation/create", "{\"proposalID\":" + id + "}", t).get("data").getAsInt();
        // The zero byte and 255 would not survive a text conversion, so a byte-for-byte match
        // shows the body is stored as raw binary.
        byte[] file = {'%', 'P', 'D', 'F', 0, 1, 2, (byte) 255};
        for (String kind : new String[] {"?proposalID=" + id, "quotation/?quotationID=" + q}) {
            // For "quotation/?quotationID=7" this gives prefix "quotation/" and query
            // "?quotationID=7"; for "?proposalID=3" the prefix is empty.
            String prefix = kind.startsWith("?") ? "" : "quotation/";
            String query = kind.substring(kind.indexOf('?'));
            HttpResponse<byte[]> up = send(prefix + "upload" + query, t, file);
            assertEquals(200, up.statusCode());
            HttpResponse<byte[]> down = send(prefix + "download" + query, t, null);
            assertArrayEquals(file, down.body());
        }
        // A proposal ID 1000 past one just created has no stored file, and the download answers
        // HTTP 404 rather than a JSON error.
        assertEquals(404, send("download?proposalID=" + (id + 1000), t, null).statusCode());
    }

    private static HttpResponse<byte[]> send(String path, String token, byte[] body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + Main.privateServer.getPort() + "/" + P + path))
                .header("token-employee", token).header("Content-Type", "application/octet-stream");
        // A null body means a GET download; otherwise the bytes are POSTed as an upload.
        b.method(body == null ? "GET" : "POST", body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test
    void permissionBitsAreChecked() throws Exception {
        String none = employeeToken(1L << 20);
        assertEquals("Permission denied", post("create", "{\"title\":\"x\"}", none).get("message").getAsString());
        assertEquals("Permission denied", post("query", "{\"listProposalID\":[1]}", employeeToken(0)).get("message").getAsString());
        assertEquals(1, post("query", "{\"listProposalID\":[1]}", none).get("status").getAsInt());
        // A token that cannot be decoded is refused with status -99, the same code as a
        // valid-looking token for a missing employee or an expired one below.
        assertEquals(-99, post("query", "{\"listProposalID\":[1]}", "forged").get("status").getAsInt());
        Session ghost = new Session();
        ghost.employeeID = 1_000_000;
        ghost.permission = Codec.P10;
        assertEquals(-99, post("query", "{\"listProposalID\":[1]}", EmployeeTokenHandler.tokenCodec.encode(ghost, 60_000L)).get("status").getAsInt());
        ghost.employeeID = 1;
        assertEquals(-99, post("query", "{\"listProposalID\":[1]}", EmployeeTokenHandler.tokenCodec.encode(ghost, -1L)).get("status").getAsInt());
        // With no token header the route answers "Token is null" before any permission check.
        assertEquals("Token is null", TestServer.call(P + "query", "{}").json().get("message").getAsString());
        // Upload refuses the bit-20 token with "unauthorized", not the "Permission denied" that
        // the JSON routes give.
        assertEquals("unauthorized", TestServer.call(P + "upload?proposalID=1", "x", "token-employee", none).json().get("message").getAsString());
    }
}
