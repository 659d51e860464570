/*
 * Handler that reads the whole file at its source's PageFiles path and returns the bytes, or
 * prints any exception and returns null.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Paths;

final class FileBytesReaderB extends Handler {
  private FileDataSourceB source;

  FileBytesReaderB(FileDataSourceB source) {this.source = source;}

  @Override
  public final Object execute(Request msg) {
    try {
      return Files.readAllBytes(Paths.get(this.source.pageFiles.path()));
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
