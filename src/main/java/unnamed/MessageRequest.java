/*
 * Returns chatStore's message for messageID in a code-1 response; ids outside 0 to 2^30 - 1 get
 * invalidResult.
 */
package unnamed;

public class MessageRequest extends DataStorageTask {
  public int messageID;

  @Override
  public final Object execute(Request msg) {
    if (this.messageID < 0 || 1024 * 1024 * 1024 <= this.messageID) return invalidResult;

    var result = new ApiResponse(1);
    result.data = chatStore.get(this.messageID);
    return result;
  }
}
