/*
 * End-to-end checks of the equipment endpoints, sent through TestServer under one path prefix.
 * Each request carries either the owner or the employee token kind, chosen by comparing the token
 * with the cached owner token, and the JSON answers are checked for new ids, status codes and
 * error messages. The first test covers creating, updating, colouring and listing equipment. The
 * second covers lending, signing and retrieving, along with the history records these create. The
 * third covers equipment and history files, sync and history purge.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

class EquipmentTest {
    /**
     * Prefix put before every relative path these helpers send.
     */
    private static final String Q = "api/hrm/equipment/";
    /**
     * Filled lazily by owner(); call() compares tokens against it to pick the token kind.
     */
    private static String owner;

    /**
     * The first call fetches the owner token and later calls return the cached one; synchronized
     * so parallel tests fetch it only once.
     */
    private static synchronized String owner() throws Exception {
        return owner == null ? owner = TestServer.ownerToken() : owner;
    }

    private static TestServer.Res call(String path, String body, String token) throws Exception {
        // If owner() has not run yet, owner is null and equals is false, so the token goes out as
        // an employee token; tests fetch the owner token through owner() before using it.
        return TestServer.call(Q + path, body, token.equals(owner) ? "token-owner" : "token-employee", token);
    }

    private static JsonObject post(String path, String body, String token) throws Exception {
        return call(path, body, token).json();
    }

    private static String message(String path, String body, String token) throws Exception {
        JsonObject r = post(path, body, token);
        // Success answers carry no message, so they become "status N" and assertions compare
        // against "status 1"; an answer with neither field makes getAsInt fail on a null element.
        return r.has("message") ? r.get("message").getAsString() : "status " + r.get("status").getAsInt();
    }

    private static int create(String token, int managerID, String name) throws Exception {
        // Every item gets replacementCost 9.5; name goes inside the JSON quotes as it is.
        return post("create", "{\"managerID\":" + managerID + ",\"deviceName\":\"" + name + "\",\"replacementCost\":9.5}", token).get("data").getAsInt();
    }

    private static JsonObject one(int id, String token) throws Exception {
        // Lists a single id and returns the first element of the data array.
        return post("list", "{\"listEquipmentID\":[" + id + "]}", token).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    void createUpdateColourAndList() throws Exception {
        EmployeeTest.employee("eqadmin", Codec.P20);
        EmployeeTest.employee("eqplain", 0);
        String admin = EmployeeTest.login("eqadmin"), plain = EmployeeTest.login("eqplain");
        int a = create(admin, 7, "Laptop"), b = create(admin, 8, "Mouse");
        // Ids are handed out one after another, so the second create gets a + 1.
        assertEquals(a + 1, b);
        assertEquals("status 1", message("update", "{\"equipmentID\":" + a + ",\"status\":2,\"managerID\":9,\"deviceName\":\"Laptop X\",\"vendor\":\"V\",\"office\":\"HCM\"}", admin));
        assertEquals("status 1", message("set-color", "{\"equipmentID\":" + b + ",\"color\":5}", admin));
        // Results follow the order of the requested ids, and an employee without permissions may
        // list.
        var list = post("list", "{\"listEquipmentID\":[" + a + "," + b + ",99999]}", plain).getAsJsonArray("data");
        JsonObject ea = list.get(0).getAsJsonObject();
        assertEquals("Laptop X", ea.get("deviceName").getAsString());
        assertEquals(2, ea.get("status").getAsInt());
        assertEquals(9, ea.get("managerID").getAsInt());
        assertEquals("HCM", ea.get("office").getAsString());
        assertEquals(5, list.get(1).getAsJsonObject().get("color").getAsInt());
        // The unknown id 99999 yields a JSON null at its position rather than being dropped.
        assertTrue(list.get(2).isJsonNull());

        // Both an id past the end and id 0 answer "Out of size".
        assertEquals("Out of size", message("update", "{\"equipmentID\":99999}", admin));
        assertEquals("Out of size", message("set-color", "{\"equipmentID\":0}", admin));
        assertEquals("Permission denied", message("create", "{\"managerID\":1}", plain));
    }

    @Test
    void lendSignAndRetrieve() throws Exception {
        int holder = EmployeeTest.employee("eqholder", 0);
        EmployeeTest.employee("eqother", 0);
        String owner = owner(), h = EmployeeTest.login("eqholder"), other = EmployeeTest.login("eqother");
        int a = create(owner, holder, "Screen"), b = create(owner, holder, "Keyboard");
        // Signing before any lending answers "Invalid".
        assertEquals("Invalid", message("sign", "{\"equipmentID\":" + a + "}", h));

        // The first lending of a item creates history record 1 and returns that id.
        assertEquals(1, post("lend", "{\"equipmentID\":" + a + ",\"lendAt\":1000,\"dueTime\":5000,\"lendNote\":\"3 days\",\"borrowerID\":" + holder + "}", owner).get("data").getAsInt());
        // Returns one history id per item in request order: a already has history 1 so it gets 2,
        // and b gets its first, giving [2,1].
        assertEquals("[2,1]", post("lend-many", "{\"listEquipmentID\":[" + a + "," + b + "],\"borrowerID\":" + holder + "}", owner).get("data").toString());
        assertEquals("Out of size", message("lend-many", "{\"listEquipmentID\":[" + a + ",99999]}", owner));
        JsonObject shown = one(a, h);
        // The item points at its newest history, and the embedded history shows the borrower.
        assertEquals(2, shown.get("historyID").getAsInt());
        assertEquals(holder, shown.getAsJsonObject("history").get("borrowerID").getAsInt());

        // Only the borrower may sign; another employee gets "Wrong".
        assertEquals("Wrong", message("sign", "{\"equipmentID\":" + a + "}", other));
        assertEquals("status 1", message("sign", "{\"equipmentID\":" + a + "}", h));
        assertTrue(one(a, h).getAsJsonObject("history").get("claimAt").getAsLong() > 0);

        // With timeout 1000, file signing of b is refused as "Timeout"; setting it back to 0 lets
        // the same upload through.
        assertEquals("status 1", message("signing-timeout", "{\"equipmentID\":" + b + ",\"timeout\":1000}", owner));
        assertEquals("Timeout", call("sign-with-file?equipmentID=" + b, "signed", h).json().get("message").getAsString());
        message("signing-timeout", "{\"equipmentID\":" + b + ",\"timeout\":0}", owner);
        assertEquals(1, call("sign-with-file?equipmentID=" + b, "signed", h).json().get("status").getAsInt());
        // historyID -1 addresses the current history, and its signed file can be read by an
        // employee other than the borrower.
        assertEquals("signed", call("history/file?equipmentID=" + b + "&historyID=-1", null, other).body());
        assertTrue(one(b, h).getAsJsonObject("history").get("hasAttachment").getAsBoolean());

        message("retrieve", "{\"equipmentID\":" + a + ",\"historyID\":-1,\"retrieveStatus\":1,\"retrieveAt\":7000,\"note\":\"ok\"}", owner);
        message("retrieve", "{\"equipmentID\":" + a + ",\"historyID\":-1,\"retrieveStatus\":9,\"note\":\"not lent\"}", owner);
        JsonObject back = one(a, h);
        // After retrieval, historyID goes back to 0, and signing answers "Invalid" again.
        assertEquals(0, back.get("historyID").getAsInt());
        assertEquals("ok", back.getAsJsonObject("history").get("retrieveNote").getAsString());
        assertEquals("Invalid", message("sign", "{\"equipmentID\":" + a + "}", h));
        // An explicit historyID edits the older record 1, which the history query later shows with
        // the note "old".
        message("retrieve", "{\"equipmentID\":" + a + ",\"historyID\":1,\"retrieveStatus\":3,\"note\":\"old\"}", owner);
        message("retrieve-many", "{\"listEquipmentID\":[" + b + "],\"status\":4}", owner);
        assertEquals(4, one(b, h).getAsJsonObject("history").get("retrieveStatus").getAsInt());

        // begin and end of -1 return the whole history, and the message carries the count "2".
        JsonObject all = post("history/query?equipmentID=" + a + "&begin=-1&end=-1", null, h);
        assertEquals("2", all.get("message").getAsString());
        assertEquals("old", all.getAsJsonArray("data").get(0).getAsJsonObject().get("retrieveNote").getAsString());
        // A range of 2 to 5 holds only history record 2.
        assertEquals(1, post("history/query?equipmentID=" + a + "&begin=2&end=5", null, h).getAsJsonArray("data").size());
    }

    @Test
    void filesHistoryFilesAndPurge() throws Exception {
        EmployeeTest.employee("eqfiles", Codec.P20);
        String owner = owner(), t = EmployeeTest.login("eqfiles");
        int a = create(owner, 1, "Phone");
        // The lending creates history 1, which the history file calls below target.
        post("lend", "{\"equipmentID\":" + a + ",\"borrowerID\":1}", owner);
        assertEquals(1, call("attachment/set?equipmentID=" + a, "ATT", t).json().get("status").getAsInt());
        assertEquals("Out of size", call("attachment/set?equipmentID=99999", "ATT", t).json().get("message").getAsString());
        assertEquals(1, call("document/set?equipmentID=" + a, "DOC", owner).json().get("status").getAsInt());
        // Without a historyID the file goes to the current history, which is why reading it with
        // historyID 1 returns HATT.
        assertEquals(1, call("history/attachment/set?equipmentID=" + a, "HATT", owner).json().get("status").getAsInt());
        assertEquals(1, call("history/document/set?equipmentID=" + a + "&historyID=1", "HDOC", t).json().get("status").getAsInt());
        assertEquals("ATT", call("attachment/get?equipmentID=" + a, null, t).body());
        assertEquals("DOC", call("document/get?equipmentID=" + a, null, t).body());
        assertEquals("HATT", call("history/attachment/get?equipmentID=" + a + "&historyID=1", null, t).body());
        assertEquals("HDOC", call("history/document/get?equipmentID=" + a + "&historyID=1", null, t).body());
        JsonObject e = one(a, t);
        assertTrue(e.get("hasAttachment").getAsBoolean() && e.get("hasDocument").getAsBoolean() && e.get("hasHistoryAttachment").getAsBoolean());
        assertTrue(e.getAsJsonObject("history").get("hasDocument").getAsBoolean());
        // An empty body removes the attachment, after which reading it gives 404.
        assertEquals(1, call("attachment/set?equipmentID=" + a, "", t).json().get("status").getAsInt());
        assertEquals(404, call("attachment/get?equipmentID=" + a, null, t).code());

        // Version 0 asks for every item, so the new Phone is included.
        JsonObject sync = post("sync", "{\"equipmentVersion\":0}", t).getAsJsonObject("data");
        assertTrue(sync.getAsJsonObject("equipment").getAsJsonArray("data").toString().contains("\"deviceName\":\"Phone\""));
        JsonObject first = post("first-sync", null, t).getAsJsonObject("data").getAsJsonObject("equipment");
        assertTrue(first.get("end").getAsInt() >= a && first.get("version").getAsLong() > 0);

        // After the purge the history count is "0", yet the next lending returns 2, so history ids
        // continue rather than restart.
        assertEquals(1, post("history/purge", null, t).get("status").getAsInt());
        assertEquals("0", post("history/query?equipmentID=" + a + "&begin=-1&end=-1", null, t).get("message").getAsString());
        assertEquals(2, post("lend", "{\"equipmentID\":" + a + ",\"borrowerID\":1}", owner).get("data").getAsInt());
    }
}
