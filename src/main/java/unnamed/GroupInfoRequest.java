/*
 * Wraps groupStore's group for groupID in a code-1 ApiResponse's data.
 */
package unnamed;

public class GroupInfoRequest extends DataStorageTask {
  public int groupID;

  @Override
  public final Object execute(Request msg) {
    var result = new ApiResponse(1);
    result.data = groupStore.getGroup(this.groupID);
    return result;
  }
}
