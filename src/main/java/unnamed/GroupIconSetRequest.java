/*
 * Sets or clears a chat group's icon file. Before the file changes, it posts a GroupMessage to the
 * chat store and to the group's message list.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class GroupIconSetRequest extends AttachmentHandlerBase {
  public int groupID;

  @Override
  public final ApiResponse execute(Session session, Request msg) {
    var groupStore = GroupStore.getInstance();
    var group = groupStore.getGroup(this.groupID);
    if (group == null) return notExistResult;

    // A null session skips the checks, and the message's sender becomes Integer.MAX_VALUE. With a
    // session, only members may act, and only the admin unless perNameIcon is set.
    if (session != null) {
      var employeeID = session.employeeID;
      if (!group.isMember(employeeID)) return permissionDeniedResult;
      if (!group.perNameIcon && employeeID != group.admin) return permissionDeniedResult;
    }

    var message = new GroupMessage();
    message.groupInfo = group;
    message.groupID = group.groupID;
    message.senderID = session == null ? Integer.MAX_VALUE : session.employeeID;
    ChatStore.getInstance().add(message);
    group.addMessage(message);
    // The message is already stored, so a failed write still leaves it in the chat.
    if (this.fileContent == null) new File(GroupStore.getInstance().groupPath(this.groupID)).delete();
    else {
      try {
        Files.write(Paths.get(GroupStore.getInstance().groupPath(this.groupID)), this.fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
      } catch (IOException e) {
        e.printStackTrace();
        return exceptionResult;
      }
    }
    return successResult;
  }
}
