/*
 * Factory holding a PageFiles; each create call returns a new FileBytesReaderA that reads its
 * path.
 */
package unnamed;

final class FileDataSourceA extends HandlerFactory {
  final PageFiles pageFiles;

  FileDataSourceA(PageFiles pageFiles) {this.pageFiles = pageFiles;}

  @Override
  public final Handler create() {
    return new FileBytesReaderA(this);
  }
}
