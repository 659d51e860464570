/*
 * Chat message of type 0x66 that adds a file description and a size after the base ChatMessage
 * fields, in both its file record and its packet.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** A message with a file; the file is kept under DataPaths.baseDir by the message id. */
public final class FileMessage extends ChatMessage {
  public String fileDescription;
  public int fileSize;

  public FileMessage() {
    this.type = 0x66;
  }

  @Override
  protected void readFrom(RandomAccessFile raf) throws IOException {
    // The read order must match writeTo: base fields, then description, then size.
    super.readFrom(raf);
    this.fileDescription = raf.readUTF();
    this.fileSize = raf.readInt();
  }

  @Override
  protected void writeTo(RandomAccessFile raf) throws IOException {
    super.writeTo(raf);
    // writeUTF rejects null, so a null description is saved as "" and reads back as "".
    raf.writeUTF(this.fileDescription == null ? "" : this.fileDescription);
    raf.writeInt(this.fileSize);
  }

  @Override
  protected void writePacket(ByteWriter bw) {
    super.writePacket(bw);
    bw.writeString(this.fileDescription);
    bw.writeInt(this.fileSize);
  }
}
