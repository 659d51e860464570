package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/** The version log of a store with long ids: an append-only file of 8-byte ids, as IntFileList is of ints. */
public final class LongFileList {
    public long count;

    private RandomAccessFile file;
    private final Object lock = new Object();

    public LongFileList(String path) {
        try {
            file = new RandomAccessFile(path, "rw");
            count = file.length() / 8;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void append(long id) {
        synchronized (lock) {
            try {
                file.seek(count << 3);
                file.writeLong(id);
                count++;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The ids logged from offset on, at most 10000, without repeats; count is the offset after them. */
    public final LongPageResult readFrom(long offset) {
        if (offset < 0) offset = 0;
        synchronized (lock) {
            if (offset >= count) return new LongPageResult(count);
            int n = (int) Math.min(count - offset, 10000);
            LongPageResult data = new LongPageResult(offset + n);
            data.ids = new long[n];
            try {
                file.seek(offset << 3);
                for (int i = 0; i < n; i++)
                    data.ids[i] = file.readLong();
            } catch (IOException e) {
                e.printStackTrace();
            }
            data.ids = Arrays.stream(data.ids).distinct().toArray();
            return data;
        }
    }
}
