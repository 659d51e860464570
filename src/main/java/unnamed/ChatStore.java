package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * The chat messages, by id: each record in "messages/main" at the offset that "messages/main.index"
 * keeps for its id. A message from one person to another also goes into both sides' chats.
 */
public final class ChatStore {
  private static ChatStore instance;
  /** The number of messages, which is the next message id. */
  public int count;
  private final RandomAccessFile data;
  private final RandomAccessFile index;

  private ChatStore() throws IOException {
    var dir = AppConfig.getInstance().pathDatabase + "/messages/";
    AppConfig.ensureDirectory(dir);
    this.data = new RandomAccessFile(dir + "main", "rw");
    this.index = new RandomAccessFile(dir + "main.index", "rw");
    this.count = (int) (this.index.length() / Long.BYTES);
  }

  public static synchronized ChatStore getInstance() {
    if (instance == null) {
      try {
        instance = new ChatStore();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return instance;
  }

  /** Whether the id is the owner's or an employee's, who have a chat. */
  public static boolean hasChat(int employeeID) {
    return employeeID == Integer.MAX_VALUE || (employeeID > 0 && employeeID < BaseService.employeeDb.countEmployees());
  }

  /** The version of one's chat: the slot its next message takes. */
  public static short version(int employeeID) {
    if (employeeID == Integer.MAX_VALUE) return ChatVersion.getInstance().getLatest();
    return hasChat(employeeID) ? BaseService.employeeDb.getSequence(employeeID) : 0;
  }

  /** Stores the message under the next id. */
  public synchronized void add(ChatMessage msg) {
    msg.messageID = this.count;
    try {
      var offset = this.data.length();
      this.data.seek(offset);
      this.data.writeByte(msg.type);
      msg.writeTo(this.data);
      this.index.seek((long) msg.messageID * Long.BYTES);
      this.index.writeLong(offset);
      this.count++;
      if (hasChat(msg.receiverID)) {
        addToChat(msg.senderID, msg.messageID);
        if (msg.receiverID != msg.senderID) addToChat(msg.receiverID, msg.messageID);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static void addToChat(int employeeID, int messageID) throws IOException {
    var employeeDb = BaseService.employeeDb;
    var slot = employeeID == Integer.MAX_VALUE ? ChatVersion.getInstance().next() : employeeDb.nextSequence(employeeID);
    AppConfig.ensureDirectory(employeeDb.employeeDir(employeeID));
    try (var chat = new RandomAccessFile(employeeDb.chatPath(employeeID), "rw")) {
      chat.seek((long) slot * Integer.BYTES);
      chat.writeInt(messageID);
    }
  }

  /** The message of the id, or null. */
  public synchronized ChatMessage get(int messageID) {
    if (messageID < 0 || messageID >= this.count) return null;
    try {
      this.index.seek((long) messageID * Long.BYTES);
      this.data.seek(this.index.readLong());
      var type = this.data.readByte();
      var msg = type == 0x66 ? new FileMessage() : type == 0x67 ? new GroupMessage() : new ChatMessage();
      msg.messageID = messageID;
      msg.readFrom(this.data);
      return msg;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
