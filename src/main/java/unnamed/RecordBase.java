package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** A record of the chat: its type, its fields as the chat file keeps them and as a live packet carries them. */
public abstract class RecordBase {
  public byte type;

  protected abstract void readFrom(RandomAccessFile raf) throws IOException;

  protected abstract void writeTo(RandomAccessFile raf) throws IOException;

  protected abstract void writePacket(ByteWriter bw);
}
