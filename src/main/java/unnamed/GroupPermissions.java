/*
 * Record of six group permission flags, tagged with record type 0x69. readFrom, writeTo and
 * writePacket use one field order, one boolean each, so a stored record takes 6 bytes. Adding or
 * reordering a flag must change all three methods together.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class GroupPermissions extends RecordBase {
  public boolean perNameIcon;
  public boolean perMembers;
  public boolean perPin;
  public boolean perNote;
  public boolean perVote;
  public boolean perSendMessage;

  public GroupPermissions() {
    this.type = 0x69;
  }

  @Override
  protected final void readFrom(RandomAccessFile raf) throws IOException {
    this.perNameIcon = raf.readBoolean();
    this.perMembers = raf.readBoolean();
    this.perPin = raf.readBoolean();
    this.perNote = raf.readBoolean();
    this.perVote = raf.readBoolean();
    this.perSendMessage = raf.readBoolean();
  }

  @Override
  protected final void writeTo(RandomAccessFile raf) throws IOException {
    raf.writeBoolean(this.perNameIcon);
    raf.writeBoolean(this.perMembers);
    raf.writeBoolean(this.perPin);
    raf.writeBoolean(this.perNote);
    raf.writeBoolean(this.perVote);
    raf.writeBoolean(this.perSendMessage);
  }

  @Override
  protected final void writePacket(ByteWriter bw) {
    bw.writeBoolean(this.perNameIcon);
    bw.writeBoolean(this.perMembers);
    bw.writeBoolean(this.perPin);
    bw.writeBoolean(this.perNote);
    bw.writeBoolean(this.perVote);
    bw.writeBoolean(this.perSendMessage);
  }
}
