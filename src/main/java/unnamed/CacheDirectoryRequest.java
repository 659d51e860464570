/*
 * Request that answers with a File built from the cache directory path in dataPaths.
 */
package unnamed;

import java.io.File;

public class CacheDirectoryRequest extends PathRequestBase {
  @Override
  public final Object execute(Session session, Request msg) {
    return new File(this.dataPaths.cacheDirectory());
  }
}
