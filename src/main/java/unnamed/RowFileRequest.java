/*
 * Returns a File named by rowID under the row directory from PathRequestBase's static dataPaths.
 */
package unnamed;

import java.io.File;

public final class RowFileRequest extends BaseService {
  public long rowID;

  @Override
  public final Object execute(Request msg) {
    return new File(PathRequestBase.dataPaths.rowDirectory() + this.rowID);
  }
}
