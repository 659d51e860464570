/*
 * Tests the owner administration API through TestServer against a running server: login, password
 * change, settings that must reach both config.json and server-info, server status, public
 * settings, the catalogue and unknown paths. call takes an optional header name and value, and
 * config() reads the saved configuration for comparison. ownerChangesPassword restores the
 * original password in a finally block, so later tests can still log in with PASSWORD.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

class AdminTest {
    /**
     * This is the exact body expected for a wrong password, so status and message must match
     * character for character.
     */
    private static final String INVALID = "{\"status\":-1,\"message\":\"Invalid\"}";

    @Test
    void ownerLogsIn() throws Exception {
        JsonObject r = call("api/admin/login", "{\"ownerPassword\":\"" + PASSWORD + "\"}").json();
        assertEquals(1, r.get("status").getAsInt());
        assertFalse(r.getAsJsonObject("data").get("token-owner").getAsString().isEmpty());
    }

    @Test
    void wrongPasswordIsInvalid() throws Exception {
        assertEquals(INVALID, call("api/admin/login", "{\"ownerPassword\":\"nope\"}").body());
        // A set-password with a wrong oldPassword must leave the saved OwnerPassword unchanged, as
        // the next line checks.
        assertEquals(INVALID, call("api/admin/set-password", "{\"oldPassword\":\"nope\",\"newPassword\":\"x\"}",
                "token-owner", ownerToken()).body());
        assertEquals(PASSWORD, config().get("OwnerPassword").getAsString());
    }

    @Test
    void serverInfo() throws Exception {
        JsonObject r = call("api/admin/server-info", null).json();
        assertEquals(1, r.get("status").getAsInt());
        JsonObject d = r.getAsJsonObject("data");
        JsonObject cfg = config(); // a null setting is left out of the JSON, so compare with config.json
        assertEquals(cfg.get("publicDomain"), d.get("public-domain"));
        assertEquals(cfg.get("privateMaxHttpBody"), d.get("privateMaxHttpBody"));
        assertTrue(d.get("ServerMonitoring").isJsonArray(), d.toString());
    }

    @Test
    void serverStatus() throws Exception {
        JsonArray list = new JsonArray();
        // Polls up to 50 times, 100 ms apart (about 5 s in all), until the status list has an
        // entry.
        for (int i = 0; i < 50 && list.isEmpty(); i++, Thread.sleep(100)) {
            JsonObject r = call("api/admin/server-status", null).json();
            assertEquals(1, r.get("status").getAsInt());
            list = r.getAsJsonArray("data");
        }
        // If polling never fills the list, get(0) throws and the test fails.
        assertTrue(list.get(0).getAsJsonObject().getAsJsonObject("serverHttpPrivate").has("countHttpPOST"));
    }

    @Test
    void ownerSettingsAreSavedAndShown() throws Exception {
        String token = ownerToken();
        // Each pair is an admin path suffix and its body. Each one is tried with the owner token,
        // with no token and with an undecodable token.
        String[][] calls = {
            {"set-domain", "{\"publicDomain\":\"a.example\",\"privateDomain\":\"b.example\"}"},
            {"set-country-code", "{\"countryCode\":\"VN\"}"},
            {"set-currency-code", "{\"currencyCode\":\"VND\"}"},
            {"set-language", "{\"languageDefault\":2}"},
            {"set-time-format", "{\"timeFormat\":1}"},
            {"set-view-chat", "{\"viewChat\":true}"},
            {"set-gmail-sender", "{\"listGmailSender\":[{\"gmail\":\"g@example.com\",\"appPassword\":\"pw\"}]}"},
            {"set-max-http-body", "{\"privateMaxHttpBody\":1000,\"publicMaxHttpBody\":2000000}"}};
        for (String[] c : calls) {
            assertEquals("{\"status\":1}", call("api/admin/" + c[0], c[1], "token-owner", token).body(), c[0]);
            // A call without a token gives status -1 with "Token is null". A token that doesn't
            // decode gives -99.
            assertEquals("{\"status\":-1,\"message\":\"Token is null\"}", call("api/admin/" + c[0], c[1]).body());
            assertEquals(-99, call("api/admin/" + c[0], c[1], "token-owner", "garbage").json().get("status").getAsInt());
        }
        JsonObject cfg = config(), info = call("api/admin/server-info", null).json().getAsJsonObject("data");
        // Each triple is a config.json key, the matching server-info key and the expected text.
        // privateMaxHttpBody is expected as 1048576 even though 1000 was sent.
        String[][] keys = {{"publicDomain", "public-domain", "a.example"}, {"privateDomain", "private-domain", "b.example"},
            {"countryCode", "country-code", "VN"}, {"currencyCode", "currency-code", "VND"},
            {"languageDefault", "language-default", "2"}, {"timeFormat", "time-format", "1"},
            {"viewChat", "viewChat", "true"}, {"privateMaxHttpBody", "privateMaxHttpBody", "1048576"},
            {"publicMaxHttpBody", "publicMaxHttpBody", "2000000"}};
        for (String[] k : keys) {
            assertEquals(k[2], cfg.get(k[0]).getAsString(), k[0]);
            assertEquals(k[2], info.get(k[1]).getAsString(), k[1]);
        }
        JsonElement gmail = JsonParser.parseString("[{\"gmail\":\"g@example.com\",\"appPassword\":\"pw\"}]");
        assertEquals(gmail, cfg.get("listGmailSender"));
        assertEquals(gmail, info.get("listGmailSender"));
        // The private body limit is 1048576 bytes: one byte over gets HTTP 413, and exactly the
        // limit gets 200.
        assertEquals(413, call("api/admin/server-info", "x".repeat(1048577)).code());
        assertEquals(200, call("api/admin/server-info", "x".repeat(1048576)).code());
    }

    @Test
    void ownerChangesPassword() throws Exception {
        String token = ownerToken(), set = "api/admin/set-password";
        // The password change uses the owner token obtained before the change.
        assertEquals(1, call(set, "{\"oldPassword\":\"" + PASSWORD + "\",\"newPassword\":\"new-pw\"}", "token-owner", token).json().get("status").getAsInt());
        try {
            assertEquals("new-pw", config().get("OwnerPassword").getAsString());
            assertEquals(1, call("api/admin/login", "{\"ownerPassword\":\"new-pw\"}").json().get("status").getAsInt());
            assertEquals(INVALID, call("api/admin/login", "{\"ownerPassword\":\"" + PASSWORD + "\"}").body());
        } finally {
            assertEquals(1, call(set, "{\"oldPassword\":\"new-pw\",\"newPassword\":\"" + PASSWORD + "\"}", "token-owner", token).json().get("status").getAsInt());
        }
    }

    @Test
    void publicSettings() throws Exception {
        JsonObject r = callPublic("api/settings").json();
        // The public server reports publicMaxHttpBody under the name MaxHttpBody.
        assertEquals(config().get("publicMaxHttpBody").getAsInt(), r.get("MaxHttpBody").getAsInt());
        assertTrue(r.has("mapTimeZone"), r.toString());
    }

    @Test
    void catalogueListsProposalCreate() throws Exception {
        JsonObject r = call("api/catalogue", null).json();
        assertEquals(1, r.get("status").getAsInt());
        boolean found = false;
        for (JsonElement e : r.getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            // The catalogue must hold entry 82211 for class ProposalCreate, with a group and a
            // non-null sample.
            found |= o.get("id").getAsInt() == 82211 && o.get("class").getAsString().equals("ProposalCreate")
                    && o.has("group") && o.has("sample") && !o.get("sample").isJsonNull();
        }
        assertTrue(found, "no entry 82211 ProposalCreate with a sample");
    }

    @Test
    void unknownPathIs404() throws Exception {
        // A path with no registered handler gets HTTP 404.
        assertEquals(404, call("api/no-such-path", null).code());
    }
}
