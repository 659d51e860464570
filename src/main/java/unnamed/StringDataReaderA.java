/*
 * Handler that decodes the bytes of its ByteDataSourceA as UTF-8 and returns a new string on each
 * call.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

final class StringDataReaderA extends Handler {
  private ByteDataSourceA source;

  StringDataReaderA(ByteDataSourceA source) {this.source = source;}

  @Override
  public final Object execute(Request msg) {
    return new String(this.source.bytes, StandardCharsets.UTF_8);
  }
}
