/*
 * Append-only list of ints stored as 4-byte big-endian values in one file and read back in pages.
 * The entry count and write position come from the file length at open and advance with each
 * append. Appends and page reads share one lock, so a seek and the read or write after it are
 * never interleaved.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public final class IntFileList {
    public int batchSize;
    public long count;

    private RandomAccessFile file;
    private Object lock;
    private long writePosition;

    public IntFileList(String path) {
        try {
            this.file = new RandomAccessFile(path, "rw");
            this.lock = new Object();
            // A tail shorter than 4 bytes is not counted, and the next append overwrites it.
            this.count = (int) file.length() / 4;
            this.writePosition = this.count << 2;
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.batchSize = 10000;
    }

    public final void append(int value) {
        synchronized (this.lock) {
            try {
                this.file.seek(this.writePosition);
                this.file.writeInt(value);
                this.count++;
                this.writePosition += 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final IntPageResult readFrom(int offset) {
        return this.readRange(offset, this.batchSize);
    }

    private IntPageResult readRange(int offset, int maxCount) {
        if (offset < 0) offset = 0;
        // Past the end, the result carries the count but no ids array.
        if (offset >= this.count) return new IntPageResult(this.count);
        // Example: count 25000, batch 10000 and offset 20000 read 5000 ints, giving a result count
        // of 25000.
        if (this.count - offset < maxCount) maxCount = (int) (this.count - offset);

        // The count is the offset just after this page, for the caller's next readFrom.
        IntPageResult data = new IntPageResult(offset + maxCount);
        data.ids = new int[maxCount];

        synchronized (this.lock) {
            try {
                this.file.seek(offset << 2);
                for (int i = 0; i < maxCount; i++)
                    data.ids[i] = this.file.readInt();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (maxCount > 0)
            data.ids = Arrays.stream(data.ids).distinct().toArray();

        return data;
    }
}
