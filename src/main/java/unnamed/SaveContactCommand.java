/*
 * Appends a contact as one fixed 256-byte record to the "data" file under the storage path. Any
 * uploaded content is stored in a separate file named by that record's index. The record holds the
 * save time in milliseconds, then name, email, phone and title, each as a 2-byte length followed
 * by its UTF-8 bytes, with the rest zero-filled.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

public class SaveContactCommand extends FileUploadBase {

    private final static int RECORD_SIZE = 256;

    public String name;
    public String email;
    public String phone;
    public String title;

    @Override
    public final Object execute(Request q) {

        // A null field is stored as a zero-length string.
        byte[] nameBuffer = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        byte[] emailBuffer = email == null ? new byte[0] : email.getBytes(StandardCharsets.UTF_8);
        byte[] phoneBuffer = phone == null ? new byte[0] : phone.getBytes(StandardCharsets.UTF_8);
        byte[] titleBuffer = title == null ? new byte[0] : title.getBytes(StandardCharsets.UTF_8);

        // Example: name 10, email 20, phone 10 and title 5 bytes give 16 + 45 = 61 bytes, within
        // 256.
        int checkRecordSize = 10 // Long + Short
                + nameBuffer.length + 2 // Short
                + emailBuffer.length + 2 // Short
                + phoneBuffer.length + 2 // Short
                + titleBuffer.length;

        if (checkRecordSize > RECORD_SIZE)
            return BaseService.outOfSizeResult;

        ByteBuffer buffer = ByteBuffer.allocate(RECORD_SIZE);
        buffer.putLong(System.currentTimeMillis());

        buffer.putShort((short) nameBuffer.length);
        buffer.put(nameBuffer);

        buffer.putShort((short) emailBuffer.length);
        buffer.put(emailBuffer);

        buffer.putShort((short) phoneBuffer.length);
        buffer.put(phoneBuffer);

        buffer.putShort((short) titleBuffer.length);
        buffer.put(titleBuffer);

        // rewind sets the position back to 0 while the limit stays 256, so the zero padding is
        // written too.
        buffer.rewind();

        try (FileChannel channel = FileChannel.open(
                Path.of(AppCommand.context.getStoragePath() + "data"),
                StandardOpenOption.CREATE,
                StandardOpenOption.WRITE)) {
            // The new index is the count of whole records, so a shorter trailing fragment gets
            // overwritten; shifting by 8 multiplies the index by 256.
            long index = channel.size() / RECORD_SIZE;
            long position = index << 8;
            channel.write(buffer, position);
            // An existing content file with the same index is replaced. Any failure returns an
            // ApiResponse with code -1 and the exception message.
            if (content != null && content.length > 0) {
                Files.write(Path.of(AppCommand.context.getStoragePath() + index), content,
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING);
            }
        } catch (Exception e) {
            return new ApiResponse(-1, e.getMessage());
        }

        return BaseService.successResult;
    }
}
