/*
 * Request that answers with a File built from the temp directory path in dataPaths.
 */
package unnamed;

import java.io.File;

public class TempDirectoryRequest extends PathRequestBase {
  @Override
  public final Object execute(Session session, Request msg) {
    return new File(this.dataPaths.tempDirectory());
  }
}
