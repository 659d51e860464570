/*
 * Factory holding a PageFiles; each create call returns a new FileBytesReaderB that reads its
 * path.
 */
package unnamed;

final class FileDataSourceB extends HandlerFactory {
  final PageFiles pageFiles;

  FileDataSourceB(PageFiles pageFiles) {this.pageFiles = pageFiles;}

  @Override
  public final Handler create() {
    return new FileBytesReaderB(this);
  }
}
