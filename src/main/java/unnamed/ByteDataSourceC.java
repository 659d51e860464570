/*
 * Factory holding a byte array; each create call returns a new StringDataReaderC over it.
 */
package unnamed;

final class ByteDataSourceC extends HandlerFactory {
  final byte[] bytes;

  ByteDataSourceC(byte[] bytes) {this.bytes = bytes;}

  @Override
  public final Handler create() {
    return new StringDataReaderC(this);
  }
}
