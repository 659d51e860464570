package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** A change of a group, told in its chat; the chat file keeps the group id. */
public final class GroupMessage extends ChatMessage {
  public int groupID;
  public Group groupInfo;

  public GroupMessage() {
    this.type = 0x67;
  }

  @Override
  protected void readFrom(RandomAccessFile raf) throws IOException {
    super.readFrom(raf);
    this.groupID = raf.readInt();
  }

  @Override
  protected void writeTo(RandomAccessFile raf) throws IOException {
    super.writeTo(raf);
    raf.writeInt(this.groupID);
  }

  @Override
  protected void writePacket(ByteWriter bw) {
    super.writePacket(bw);
    bw.writeInt(this.groupID);
  }
}
