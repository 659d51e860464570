/*
 * Record of type 0x65 holding one name. writeTo stores a null name as an empty string with
 * writeUTF, so reading it back gives "" rather than null.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class NameMessage extends RecordBase {
  public String name;

  public NameMessage() {
    this.type = 0x65;
  }

  @Override
  protected final void readFrom(RandomAccessFile raf) throws IOException {
    this.name = raf.readUTF();
  }

  @Override
  protected final void writeTo(RandomAccessFile raf) throws IOException {
    raf.writeUTF(this.name == null ? "" : this.name);
  }

  @Override
  protected final void writePacket(ByteWriter bw) {
    bw.writeString(this.name);
  }
}
