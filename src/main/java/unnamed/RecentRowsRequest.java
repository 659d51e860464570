/*
 * Lists up to 100 contact rows, newest first, from a "data" file of fixed 256-byte rows. Each row
 * holds an 8-byte time, then name, email, phone and title, each stored as a short length and that
 * many UTF-8 bytes. Reading starts at rowID, or at the last row when rowID is 0 or past the end.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

public class RecentRowsRequest extends PathRequestBase {
  private static final int ROW_SIZE = 256; // 每条记录的固定大小

  public long rowID; // 起始ROWID

  @Override
  public final Object execute(Session session, Request msg) {
    var result = new ArrayList<ContactRecord>();
    var file = Path.of(this.dataPaths.rowDirectory() + "data");

    // A missing or empty file returns the shared successResult, not an empty list.
    if (!Files.exists(file)) return successResult;

    var buffer = ByteBuffer.allocate(ROW_SIZE);
    try (var channel = FileChannel.open(file, StandardOpenOption.READ)) {
      long fileSize = channel.size();
      if (fileSize == 0) return successResult; // 文件无记录

      // 验证起始 ROWID 是否合法
      if (this.rowID == 0 || this.rowID >= fileSize / ROW_SIZE) this.rowID = fileSize / ROW_SIZE - 1;
      // For a 2560-byte file (10 rows) and rowID 0, id becomes 9 and rows 9 down to 0 are read.
      var id = this.rowID;

      // 计算需要读取的最大记录数（不超过100条）
      long maxRecords = Math.min(id + 1, 100);

      for (long i = 0; i < maxRecords; i++) {
        buffer.clear();
        // Row n starts at n << 8, which is n * 256 and matches ROW_SIZE, so row 9 starts at byte
        // 2304.
        channel.read(buffer, (id - i) << 8);
        buffer.flip();

        // 解析单条记录
        var record = new ContactRecord();
        record.rowIndex = id - i;
        record.time = buffer.getLong();

        // 解析字符串字段
        short nameLen;
        // A length of zero or less leaves the field null. A length that runs past the 256-byte
        // buffer throws, and the empty catch ends the loop with the rows already added.
        if ((nameLen = buffer.getShort()) > 0) {
          var nameBytes = new byte[nameLen];
          buffer.get(nameBytes);
          record.name = new String(nameBytes, StandardCharsets.UTF_8);
        }

        short emailLen;
        if ((emailLen = buffer.getShort()) > 0) {
          var emailBytes = new byte[emailLen];
          buffer.get(emailBytes);
          record.email = new String(emailBytes, StandardCharsets.UTF_8);
        }

        short phoneLen;
        if ((phoneLen = buffer.getShort()) > 0) {
          var phoneBytes = new byte[phoneLen];
          buffer.get(phoneBytes);
          record.phone = new String(phoneBytes, StandardCharsets.UTF_8);
        }

        short titleLen;
        if ((titleLen = buffer.getShort()) > 0) {
          var titleBytes = new byte[titleLen];
          buffer.get(titleBytes);
          record.title = new String(titleBytes, StandardCharsets.UTF_8);
        }

        // Any exception stops reading but keeps the rows collected so far, and they are still
        // returned.
        result.add(record);
      }
    } catch (Exception e) {}

    var response = new ApiResponse(1);
    response.data = result;
    return response;
  }
}
