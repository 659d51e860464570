/*
 * Exercises the chat endpoints over HTTP through TestServer.call, and live delivery over a raw
 * socket to Main.sessionServer. Employees come from EmployeeTest.employee and login, so each test
 * makes fresh accounts. The chat store, chat version, group store and connection counter are
 * shared singletons, so ids and counts are taken relative to values read before acting. The nested
 * Client frames packets as a short id, an int length and that many bytes, both for the token it
 * sends and for the packets it reads back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import main.Main;
import org.junit.jupiter.api.Test;

class ChatTest {
    private static final String C = "api/chat/";

    /**
     * Sends the request as an employee, with the token in the token-employee header, and parses
     * the reply body as JSON.
     */
    private static JsonObject call(String path, String body, String token) throws Exception {
        return TestServer.call(path, body, "token-employee", token).json();
    }

    /** A live connection: sends the token as its first packet, then reads packets. */
    private static final class Client implements AutoCloseable {
        /**
         * Connects on construction to the session server's port on loopback, so Main.sessionServer
         * must already be running when a Client is built.
         */
        final Socket socket = new Socket("127.0.0.1", Main.sessionServer.getPort());
        final DataInputStream in = new DataInputStream(socket.getInputStream());

        Client(String token) throws Exception {
            byte[] t = token.getBytes(StandardCharsets.UTF_8);
            // The handshake uses the same frame that next() reads: packet id 0, the byte length,
            // then the UTF-8 token. For the 6-byte token "forged" that is 2 + 4 + 6 = 12 bytes.
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeShort(0);
            out.writeInt(t.length);
            out.write(t);
            // Set after the handshake so each later read blocks for at most 5 seconds and then
            // throws instead of hanging the test.
            socket.setSoTimeout(5000);
        }

        /** The next packet's id and payload. */
        Object[] next() throws Exception {
            // The id is read before the length because that is the frame order; the array
            // initializer evaluates left to right, so the length is read second.
            short id = in.readShort();
            return new Object[]{id, in.readNBytes(in.readInt())};
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }

    @Test
    void messagesAreStoredAndReadBack() throws Exception {
        String owner = TestServer.ownerToken();
        int ann = EmployeeTest.employee("chat-ann", Codec.P0), bob = EmployeeTest.employee("chat-bob", 0);
        String a = EmployeeTest.login("chat-ann"), b = EmployeeTest.login("chat-bob");
        // The three successful sends below get ids first, first + 1 and first + 2, which later
        // lines depend on. Reading the count first keeps this true when earlier tests have already
        // stored messages.
        int first = ChatStore.getInstance().count;

        assertEquals(1, call(C + "send", "{\"receiverID\":" + bob + ",\"content\":\"hello bob\"}", a).get("status").getAsInt());
        assertEquals(1, call(C + "send", "{\"receiverID\":" + ann + ",\"content\":\"hi ann\"}", b).get("status").getAsInt());
        // An unknown receiver and a missing token are both refused without storing anything, which
        // is why the file message still lands on first + 2.
        assertEquals("Invalid", call(C + "send", "{\"receiverID\":99999,\"content\":\"x\"}", a).get("message").getAsString());
        assertEquals("Token is null", TestServer.call(C + "send", "{\"receiverID\":1,\"content\":\"x\"}").json().get("message").getAsString());
        // For files, the message fields travel in the query string and the request body is the
        // file itself. "FILE-BYTES" is 10 bytes, the fileSize checked below.
        assertEquals(1, call(C + "send-file?receiverID=" + bob + "&content=see&fileDescription=notes.txt", "FILE-BYTES", a).get("status").getAsInt());

        // Bob has taken part in all three stored messages, and his chat version reads 3.
        assertEquals(3, call(C + "info", null, b).getAsJsonObject("data").get("versionChat").getAsInt());
        // Single messages and their files are fetched with no token header.
        JsonObject file = TestServer.call(C + "message?messageID=" + (first + 2), null).json().getAsJsonObject("data");
        assertEquals("notes.txt", file.get("fileDescription").getAsString());
        assertEquals(10, file.get("fileSize").getAsInt());
        assertEquals("FILE-BYTES", TestServer.call(C + "message/file?messageID=" + (first + 2), null).body());
        assertEquals("Invalid", TestServer.call(C + "message?messageID=-1", null).json().get("message").getAsString());
        // The owner's directory listing contains the file message's id as a quoted string.
        assertTrue(TestServer.call(C + "directory", null, "token-owner", owner).body().contains("\"" + (first + 2) + "\""));

        // history and range, as the owner lets them be seen
        TestServer.call("api/admin/set-view-chat", "{\"viewChat\":false}", "token-owner", owner);
        // With viewChat false, history is refused even to a participant; it has to be switched
        // back on before the reads below.
        assertEquals("disabled", call(C + "history?employeeID=" + bob + "&feVersionChat=-1", null, a).get("message").getAsString());
        TestServer.call("api/admin/set-view-chat", "{\"viewChat\":true}", "token-owner", owner);
        // feVersionChat -1 returns the whole ann–bob conversation, all three messages in send
        // order.
        JsonArray full = call(C + "history?employeeID=" + bob + "&feVersionChat=-1", null, a).getAsJsonArray("data");
        assertEquals(3, full.size());
        assertEquals("hello bob", full.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(ann, full.get(1).getAsJsonObject().get("receiverID").getAsInt());
        // Asking from version 2 returns only what came after it. With versions 1 to 3 that is only
        // the file message "see".
        JsonArray since = call(C + "history?employeeID=" + bob + "&feVersionChat=2", null, a).getAsJsonArray("data");
        assertEquals(1, since.size());
        assertEquals("see", since.get(0).getAsJsonObject().get("content").getAsString());
        // Bob asking for history with his own id is refused, while ann asking for bob's id above
        // is allowed.
        assertEquals("Permission denied", call(C + "history?employeeID=" + bob + "&feVersionChat=-1", null, b).get("message").getAsString());
        // Both begin and end are included: first..first + 1 yields two messages, and the second is
        // bob's reply.
        JsonArray range = call(C + "range?begin=" + first + "&end=" + (first + 1), null, a).getAsJsonArray("data");
        assertEquals("hi ann", range.get(1).getAsJsonObject().get("content").getAsString());
        // Without begin and end, the owner gets a list whose last entry is the newest message,
        // first + 2.
        JsonArray last = TestServer.call(C + "range", null, "token-owner", owner).json().getAsJsonArray("data");
        assertEquals(first + 2, last.get(last.size() - 1).getAsJsonObject().get("messageID").getAsInt());
        // An end of Integer.MAX_VALUE still returns just the three stored messages. The preemptive
        // 20-second limit fails the test if answering takes longer than that.
        JsonArray rest = assertTimeoutPreemptively(Duration.ofSeconds(20), () -> call(C + "range?begin=" + first + "&end=" + Integer.MAX_VALUE, null, a).getAsJsonArray("data"));
        assertEquals(3, rest.size());

        // the owner's chat has its own version
        int version = ChatVersion.getInstance().getVersion();
        TestServer.call(C + "send", "{\"receiverID\":" + ann + ",\"content\":\"from owner\"}", "token-owner", owner);
        assertEquals(version + 1, ChatVersion.getInstance().getVersion());
        // The owner's side is read with employeeID 2147483647 and feVersionChat set to the version
        // before the send, so the new message comes first.
        JsonArray ownerChat = TestServer.call(C + "history?employeeID=2147483647&feVersionChat=" + version, null, "token-owner", owner).json().getAsJsonArray("data");
        assertEquals("from owner", ownerChat.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    void groupIconIsSetByWhoMay() throws Exception {
        // Three accounts: the group's admin, a member, and an outsider who belongs to no group.
        int admin = EmployeeTest.employee("chat-gina", 0), member = EmployeeTest.employee("chat-gus", 0);
        EmployeeTest.employee("chat-out", 0);
        // The group is written straight into GroupStore under id 41; id 42 is not saved here and
        // serves as the missing group.
        Group group = new Group();
        group.groupID = 41;
        group.admin = admin;
        group.members = new int[]{admin, member};
        GroupStore.getInstance().save(group);

        assertEquals(admin, TestServer.call(C + "group/info?groupID=41", null).json().getAsJsonObject("data").get("admin").getAsInt());
        // Before any icon is set, the group file lookup answers Not Found.
        assertEquals("Not Found", TestServer.call(C + "group/file?groupID=41", null).json().get("message").getAsString());
        // Only the admin may set the icon: the member and the outsider are both denied, and the
        // admin gets NotExist for group 42.
        assertEquals("Permission denied", call(C + "group/set-icon?groupID=41", "ICON", EmployeeTest.login("chat-gus")).get("message").getAsString());
        assertEquals("Permission denied", call(C + "group/set-icon?groupID=41", "ICON", EmployeeTest.login("chat-out")).get("message").getAsString());
        assertEquals("NotExist", call(C + "group/set-icon?groupID=42", "ICON", EmployeeTest.login("chat-gina")).get("message").getAsString());
        assertEquals(1, call(C + "group/set-icon?groupID=41", "ICON", EmployeeTest.login("chat-gina")).get("status").getAsInt());
        assertEquals("ICON", TestServer.call(C + "group/file?groupID=41", null).body());
        // Setting the icon also posts a message to the group: the first id in the group's message
        // list resolves to a message carrying groupID 41.
        JsonArray messages = TestServer.call(C + "group/info?groupID=41", null).json().getAsJsonObject("data").getAsJsonArray("messages");
        assertEquals(41, TestServer.call(C + "message?messageID=" + messages.get(0).getAsInt(), null).json().getAsJsonObject("data").get("groupID").getAsInt());
    }

    @Test
    void liveConnectionReceivesBroadcastsAndIsKicked() throws Exception {
        int lou = EmployeeTest.employee("chat-lou", 0);
        EmployeeTest.employee("chat-max", 0);
        String l = EmployeeTest.login("chat-lou"), m = EmployeeTest.login("chat-max");
        // The websocket counter is shared server state, so it is compared against the value read
        // before connecting.
        long counted = Main.privateServer.stats.websocketCount.get();
        try (Client client = new Client(l)) {
            // Polls up to 100 times, 20 ms apart (about 2 seconds), until the server has
            // registered the new connection before anything is sent to it.
            for (int i = 0; i < 100 && Main.privateServer.stats.websocketCount.get() == counted; i++)
                Thread.sleep(20);
            assertEquals(counted + 1, Main.privateServer.stats.websocketCount.get());
            // Max messaging lou reaches the live connection as a packet with id 0x64 whose payload
            // ends with the message text.
            call(C + "send", "{\"receiverID\":" + lou + ",\"content\":\"ping\"}", m);
            Object[] packet = client.next();
            assertEquals((short) 0x64, packet[0]);
            assertTrue(new String((byte[]) packet[1], StandardCharsets.UTF_8).endsWith("ping"));
            // An avatar change by max reaches lou's connection as a packet with id 990.
            call("api/hrm/employee/avatar/set", "PNG", m);
            packet = client.next();
            assertEquals((short) 990, packet[0]);
        }
        // The server closes the connection for a token it does not accept, so the first read hits
        // end of stream.
        try (Client forged = new Client("forged")) {
            assertThrows(java.io.EOFException.class, forged::next);
        }
        Session session = new Session();
        session.employeeID = lou;
        // The token is built directly with the codec for lou, with 800L as its second argument.
        // The first packet to arrive has id Short.MIN_VALUE and a payload starting with byte 127.
        try (Client expiring = new Client(EmployeeTokenHandler.tokenCodec.encode(session, 800L))) {
            Object[] kick = expiring.next();
            assertEquals(Short.MIN_VALUE, kick[0]);
            assertEquals((byte) 127, ((byte[]) kick[1])[0]);
        }
    }
}
