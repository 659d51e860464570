/*
 * Returns chat messages whose ids lie from begin to end, taken from the shared chatStore, when
 * chat viewing is enabled. A begin greater than end is read as a wrapped range: begin up to 2^30 -
 * 1, then 0 to end. Null entries are skipped, and the response message carries 1024 * 1024 * 1024
 * as text.
 */
package unnamed;

import java.util.ArrayList;

public class ChatRangeRequest extends AcceptanceRequestBase {
  public int begin;
  public int end;

  @Override
  public final long[] allowedEmployeeIds() {
    return new long[]{Codec.P0};
  }

  @Override
  public final Object execute(Session session, Request msg) {
    if (!systemConfig.viewChat) return disabledResult;

    var chatStore = DataStorageTask.chatStore;
    // Both zero means no range was sent, so the last 301 ids are used. With count 100, end is 99
    // and begin is -201, which moves up to 1073741622, so the wrapped branch reads ids 0 to 99.
    if (this.begin == 0 && this.end == 0) {
      if (chatStore.count == 0) {
        // 0x3FFFFFFF is 2^30 - 1; with count 0 the bounds below read nothing.
        this.end = 0x3FFFFFFF;
        this.begin = this.end - 300;
        if (this.begin < 0) this.begin = 0;
      } else {
        this.end = chatStore.count - 1;
        this.begin = this.end - 300;
        if (this.begin < 0) this.begin += 1024 * 1024 * 1024 - 1;
      }
    }

    var vecMessage = new ArrayList<ChatMessage>();
    // Only the ids 0 to count - 1 hold a message, so no loop runs past them (nor wraps at the largest int)
    if (this.begin <= this.end) {
      for (int i = Math.max(this.begin, 0); i <= this.end && i < chatStore.count; ++i) addIfNotNull(vecMessage, chatStore.get(i));
    } else {
      for (int i = Math.max(this.begin, 0); i < 1024 * 1024 * 1024 && i < chatStore.count; ++i) addIfNotNull(vecMessage, chatStore.get(i));
      for (int i = 0; i <= this.end && i < chatStore.count; ++i) addIfNotNull(vecMessage, chatStore.get(i));
    }

    return new ApiResponse(1, Integer.toString(1024 * 1024 * 1024), vecMessage);
  }

  private static void addIfNotNull(ArrayList<ChatMessage> list, ChatMessage chatMessage) {
    if (chatMessage != null) list.add(chatMessage);
  }
}
