package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class ChatHistoryRequest extends AcceptanceRequestBase {
  public int employeeID;
  public int feVersionChat;// FE那边有一个聊天记录，如果没传的话，服务器会返回完整的聊天记录，传了的话返回增量

  @Override
  public final long[] allowedEmployeeIds() {
    return new long[]{Codec.P0};
  }

  @Override
  public final Object execute(Session session, Request msg) {
    if (!systemConfig.viewChat) return disabledResult;

    short sequence;
    if (this.employeeID != Integer.MAX_VALUE) {
      var employeeDb = EmployeeDatabase.getInstance();
      sequence = employeeDb.getSequence(this.employeeID);
    } else sequence = ChatVersion.getInstance().getLatest();

    var listMessageA = new ArrayList<ChatMessage>();
    var chatStore = DataStorageTask.chatStore;
    try (var chatFileA = new RandomAccessFile(employeeDb.chatPath(this.employeeID), "rw")) {
      var fileLength = chatFileA.length();
      if (this.feVersionChat == -1) {
        if (((long) sequence << 2) < fileLength) sequence = (short) (fileLength / Integer.BYTES);
        for (int i = 0; i < sequence; ++i) listMessageA.add(chatStore.get(chatFileA.readInt()));
      } else if (this.feVersionChat > sequence) {
        chatFileA.seek(0);
        for (int i = 0; i < sequence; ++i) listMessageA.add(chatStore.get(chatFileA.readInt()));
        chatFileA.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < 2048; ++i) listMessageA.add(chatStore.get(chatFileA.readInt()));
      } else {
        chatFileA.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < sequence; ++i) listMessageA.add(chatStore.get(chatFileA.readInt()));
      }
    } catch (IOException e) {
      e.printStackTrace();
      return exceptionResult;
    }

    var listMessageB = new ArrayList<Integer>();
    try (var chatFileB = new RandomAccessFile(employeeDb.chatPath(this.employeeID), "rw")) {
      var fileLength = chatFileB.length();
      if (this.feVersionChat == -1) {
        if (((long) sequence << 2) < fileLength) sequence = (short) (fileLength / Integer.BYTES);
        for (int i = 0; i < sequence; ++i) listMessageB.add(chatFileB.readInt());
      } else if (this.feVersionChat > sequence) {
        chatFileB.seek(0);
        for (int i = 0; i < sequence; ++i) listMessageB.add(chatFileB.readInt());
        chatFileB.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < 2048; ++i) listMessageB.add(chatFileB.readInt());
      } else {
        chatFileB.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < sequence; ++i) listMessageB.add(chatFileB.readInt());
      }
    } catch (IOException e) {
      e.printStackTrace();
      return exceptionResult;
    }

    var result = new ApiResponse(1);
    result.message = listMessageB.toString();
    result.data = listMessageA;
    return result;
  }

  @Override
  public final void initDefaults(Request msg) {
    this.employeeID = Integer.MAX_VALUE;
    this.feVersionChat = -1;
  }
}
