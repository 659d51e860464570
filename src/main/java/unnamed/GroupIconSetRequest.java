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

    if (session != null) {
      var employeeID = session.employeeID;
      if (!group.isMember(employeeID)) return permissionDeniedResult;
      if (!group.perNameIcon && employeeID != group.admin) return permissionDeniedResult;
    }

    var date = new GroupMessage();
    date.groupInfo = group;
    date.groupID = group.groupID;
    date.senderID = session == null ? Integer.MAX_VALUE : session.employeeID;
    var chatStore = ChatStore.getInstance();
    chatStore.add(date);
    group.addMessage(date);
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
