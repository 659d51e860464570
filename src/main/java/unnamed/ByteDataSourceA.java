/*
 * Factory holding a byte array; each create call returns a new StringDataReaderA over it.
 */
package unnamed;

final class ByteDataSourceA extends HandlerFactory {
  final byte[] bytes;

  ByteDataSourceA(byte[] bytes) {this.bytes = bytes;}

  @Override
  public final Handler create() {
    return new StringDataReaderA(this);
  }
}
