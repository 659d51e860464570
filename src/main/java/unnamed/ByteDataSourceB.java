/*
 * Factory holding a byte array; each create call returns a new StringDataReaderB over it.
 */
package unnamed;

final class ByteDataSourceB extends HandlerFactory {
  final byte[] bytes;

  ByteDataSourceB(byte[] bytes) {this.bytes = bytes;}

  @Override
  public final Handler create() {
    return new StringDataReaderB(this);
  }
}
