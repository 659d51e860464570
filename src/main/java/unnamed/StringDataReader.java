/*
 * Handler that decodes the bytes of its ByteDataSourceA as UTF-8 and returns a new string on each
 * call.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class StringDataReader extends Handler {
  private ByteDataSourceA holder;

  StringDataReader(ByteDataSourceA holder) {this.holder = holder;}

  @Override
  public final Object execute(Request msg) {
    return new String(this.holder.bytes, StandardCharsets.UTF_8);
  }
}
