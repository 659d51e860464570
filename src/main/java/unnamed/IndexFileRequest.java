/*
 * Request that answers with a File for the index file path in dataPaths.
 */
package unnamed;

import java.io.File;

public class IndexFileRequest extends PathRequestBase {
  @Override
  public final Object execute(Session session, Request msg) {
    return new File(this.dataPaths.indexFilePath());
  }
}
