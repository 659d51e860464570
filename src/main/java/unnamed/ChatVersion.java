package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * The version of the owner's chat, which clients compare to know when to sync: the slot its next
 * message takes, kept in "chat.version" beside the chat, as an employee's is in EmployeeDatabase.
 */
public final class ChatVersion {
    private static final ChatVersion instance = new ChatVersion();
    private RandomAccessFile file;

    public static ChatVersion getInstance() {
        return instance;
    }

    private RandomAccessFile file() throws IOException {
        if (file == null)
            file = new RandomAccessFile(BaseService.employeeDb.chatPath(Integer.MAX_VALUE) + ".version", "rw");
        return file;
    }

    public synchronized int getVersion() {
        try {
            if (file().length() < 2)
                return 0;
            file.seek(0);
            return file.readShort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public short getLatest() {
        return (short) getVersion();
    }

    /** Takes the next slot, as EmployeeDatabase.nextSequence does for an employee. */
    public synchronized short next() {
        short s = getLatest();
        try {
            file().seek(0);
            file().writeShort(s >= 2048 ? 0 : s + 1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }
}
