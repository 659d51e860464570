/*
 * Handler that decodes the bytes of its ByteDataSourceC as UTF-8 and returns a new string on each
 * call.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class StringDataReaderC extends Handler {
  private ByteDataSourceC source;

  StringDataReaderC(ByteDataSourceC source) {this.source = source;}

  @Override
  public final Object execute(Request msg) {
    return new String(this.source.bytes, StandardCharsets.UTF_8);
  }
}
