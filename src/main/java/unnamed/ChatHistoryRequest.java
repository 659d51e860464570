/*
 * Returns part of one employee's chat history when chat viewing is enabled. The chat file is a
 * list of 4-byte message ids, and chatStore turns each id into a message. The part read ends at a
 * sequence taken from EmployeeDatabase for the given employee, or from ChatVersion when none is
 * given. It starts at feVersionChat, or at 0 when that was not sent. The file is read twice with
 * the same rules, once for messages and once for the bare ids.
 */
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
      sequence = EmployeeDatabase.getInstance().getSequence(this.employeeID);
    } else sequence = ChatVersion.getInstance().getLatest();

    var listMessage = new ArrayList<ChatMessage>();
    var chatStore = DataStorageTask.chatStore;
    // Mode "rw" creates a missing file; a readInt past the end throws EOFException, which returns
    // exceptionResult.
    try (var chatFile = new RandomAccessFile(employeeDb.chatPath(this.employeeID), "rw")) {
      var fileLength = chatFile.length();
      if (this.feVersionChat == -1) {
        // A file holding more ids than sequence is read in full: sequence 10 with a 60-byte file
        // reads 15 ids.
        if (((long) sequence << 2) < fileLength) sequence = (short) (fileLength / Integer.BYTES);
        for (int i = 0; i < sequence; ++i) listMessage.add(chatStore.get(chatFile.readInt()));
      } else if (this.feVersionChat > sequence) {
        chatFile.seek(0);
        for (int i = 0; i < sequence; ++i) listMessage.add(chatStore.get(chatFile.readInt()));
        chatFile.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < 2048; ++i) listMessage.add(chatStore.get(chatFile.readInt()));
      } else {
        chatFile.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < sequence; ++i) listMessage.add(chatStore.get(chatFile.readInt()));
      }
    } catch (IOException e) {
      e.printStackTrace();
      return exceptionResult;
    }

    // Reuses sequence as the first pass may have raised it, so both lists cover the same slots.
    var listMessageID = new ArrayList<Integer>();
    try (var chatFile = new RandomAccessFile(employeeDb.chatPath(this.employeeID), "rw")) {
      var fileLength = chatFile.length();
      if (this.feVersionChat == -1) {
        if (((long) sequence << 2) < fileLength) sequence = (short) (fileLength / Integer.BYTES);
        for (int i = 0; i < sequence; ++i) listMessageID.add(chatFile.readInt());
      } else if (this.feVersionChat > sequence) {
        chatFile.seek(0);
        for (int i = 0; i < sequence; ++i) listMessageID.add(chatFile.readInt());
        chatFile.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < 2048; ++i) listMessageID.add(chatFile.readInt());
      } else {
        chatFile.seek(this.feVersionChat << 2);
        for (int i = this.feVersionChat; i < sequence; ++i) listMessageID.add(chatFile.readInt());
      }
    } catch (IOException e) {
      e.printStackTrace();
      return exceptionResult;
    }

    var result = new ApiResponse(1);
    // The ids travel as the list's text form, such as "[3, 7, 9]", beside the messages in data.
    result.message = listMessageID.toString();
    result.data = listMessage;
    return result;
  }

  @Override
  public final void initDefaults(Request msg) {
    // Integer.MAX_VALUE and -1 mark fields the request did not set.
    this.employeeID = Integer.MAX_VALUE;
    this.feVersionChat = -1;
  }
}
