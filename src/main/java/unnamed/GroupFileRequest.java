/*
 * Returns the file at groupStore's path for groupID when it exists, else
 * deviceConfig.fileNotFound.
 */
package unnamed;

import java.io.File;

public final class GroupFileRequest extends DataStorageTask {
  public int groupID;

  @Override
  public final Object execute(Request msg) {
    var file = new File(groupStore.groupPath(this.groupID));
    if (file.exists()) return file;
    else return deviceConfig.fileNotFound;
  }
}
