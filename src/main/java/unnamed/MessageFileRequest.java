/*
 * Returns a File named by messageID under DataPaths.baseDir, where FileUploadRequest writes
 * uploaded bytes.
 */
package unnamed;

import java.io.File;

public class MessageFileRequest extends BaseService {
  public int messageID;

  @Override
  public final Object execute(Request msg) {
    return new File(DataPaths.baseDir + this.messageID);
  }
}
