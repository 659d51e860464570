/*
 * Stores an uploaded file as a chat message. It records a FileMessage in ChatStore, then pushes it
 * to the sender's and the receiver's sessions. After that it writes the bytes to a file named by
 * the message id under DataPaths.baseDir, the same name MessageFileRequest reads.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FileUploadRequest extends AttachmentHandlerBase {
  public int receiverID;
  public String content;
  public String fileDescription;

  @Override
  public final ApiResponse execute(Session session, Request msg) {
    // A request without file bytes is rejected before anything is stored or sent.
    if (this.fileContent == null) return invalidResult;

    // A call with no session is recorded as sent by Integer.MAX_VALUE.
    var senderID = session == null ? Integer.MAX_VALUE : session.employeeID;
    var message = new FileMessage();
    message.senderID = senderID;
    message.receiverID = this.receiverID;
    message.content = this.content;
    message.fileDescription = this.fileDescription;
    message.fileSize = this.fileContent.length;
    ChatStore.getInstance().add(message);// 添加chatMessage

    // Each side gets a packet built for its own id; SenderFilter keeps only employee entities
    // whose id equals senderID.
    SessionManager.getOrCreateForMemory().broadcastIf(message.toPacket(senderID), new SenderFilter(senderID));
    SessionManager.getOrCreateForMemory().broadcastIf(message.toPacket(this.receiverID), new ReceiverFilter(this));

    try {
      // The file is written after the message was added and broadcast, so a failed write still
      // leaves the message stored and sent. The error response then carries ByteCodec's
      // description of the exception.
      Files.write(Paths.get(DataPaths.baseDir + message.messageID), this.fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
    } catch (IOException e) {
      ErrorLogger.log("ApiChatAdmin_UploadFile_1v1", "onProcessAfterToken", e);
      return new ApiResponse(-1, "Exception", ByteCodec.describe(e));
    }
    return successResult;
  }
}
