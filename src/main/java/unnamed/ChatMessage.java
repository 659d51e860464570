package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** A text message from one person to another (the owner is Integer.MAX_VALUE); ChatStore gives its id. */
public class ChatMessage extends RecordBase {
  public int messageID;
  public int senderID;
  public int receiverID;
  public String content;

  public ChatMessage() {
    this.type = 0x64;
  }

  @Override
  protected void readFrom(RandomAccessFile raf) throws IOException {
    this.senderID = raf.readInt();
    this.receiverID = raf.readInt();
    this.content = raf.readUTF();
  }

  @Override
  protected void writeTo(RandomAccessFile raf) throws IOException {
    raf.writeInt(this.senderID);
    raf.writeInt(this.receiverID);
    raf.writeUTF(this.content == null ? "" : this.content);
  }

  @Override
  protected void writePacket(ByteWriter bw) {
    bw.writeInt(this.senderID);
    bw.writeInt(this.receiverID);
    bw.writeString(this.content);
  }

  /** The live packet for one side: its id is the type, then the message id, that side's chat version and the fields. */
  public final ByteWriter toPacket(int employeeID) {
    var bw = new ByteWriter((short) this.type);
    bw.writeInt(this.messageID);
    bw.writeShort(ChatStore.version(employeeID));
    writePacket(bw);
    return bw;
  }
}
