package unnamed;

public class GroupInfoRequest extends DataStorageTask {
  public int groupID;

  @Override
  public final Object execute(Request msg) {
    var result = new ErrorResult(1);
    result.data = groupStore.getGroup(this.groupID);
    return result;
  }
}
