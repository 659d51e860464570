package unnamed;

/** Sends a text message one-to-one, as FileUploadRequest sends a file: stored, then pushed to both sides' live connections. */
public class ChatMessageHandler extends AcceptanceRequestBase {
  public int receiverID;
  public String content;

  @Override
  public final Object execute(Session session, Request msg) {
    if (isEmpty(this.content) || !ChatStore.hasChat(this.receiverID)) return invalidResult;

    var senderID = session == null ? Integer.MAX_VALUE : session.employeeID;
    var message = new ChatMessage();
    message.senderID = senderID;
    message.receiverID = this.receiverID;
    message.content = this.content;
    ChatStore.getInstance().add(message);

    SessionManager.getOrCreateForMemory().broadcastIf(message.toPacket(senderID), new SenderFilter(senderID));
    SessionManager.getOrCreateForMemory().broadcastIf(message.toPacket(this.receiverID), new SenderFilter(this.receiverID));
    return successResult;
  }
}
