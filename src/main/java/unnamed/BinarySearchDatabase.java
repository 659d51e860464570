/*
 * Keeps a sorted index over keyed rows in two files. path.data holds rows appended by the
 * subclass's writeRow, and path.index is an array of 8-byte data offsets ordered by each row's
 * key. searchRow binary-searches the index and leaves the last compared row and its comparison in
 * fields. insertRow then reads those fields to place a new offset, so the search must directly
 * precede the insert, and calls on one instance must not run concurrently. Keys order first by
 * length, then by signed byte values.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public abstract class BinarySearchDatabase {
    public RandomAccessFile indexFile;
    public RandomAccessFile dataFile;
    public Object lock = new Object();
    /**
     * After searchRow, the index row last compared; insertRow places a new entry just before or
     * just after it.
     */
    private long currentRow;
    /**
     * Sign of (searched key minus last compared row's key): negative means the key sorts before
     * that row.
     */
    private int compareResult;
    private byte[] key;
    private byte[] rowBuffer;
    private int keyLength;

    /**
     * Open failures are only printed, which leaves the file fields null.
     */
    public BinarySearchDatabase(String path) {

        try {
            dataFile = new RandomAccessFile(path + ".data", "rw");
            indexFile = new RandomAccessFile(path + ".index", "rw");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Must write the row at dataLocation starting with the key length as an unsigned short
     * followed by the key bytes, since compareRowAt reads exactly that; its return value becomes
     * insertRow's result.
     */
    protected abstract long writeRow(byte[] key, long dataLocation, Object... objects) throws IOException;

    /**
     * -1 : Lỗi, row null
     * Long.MinValue: Có lỗi exception
     * <0 : đã có
     * >0 : mới insert
     **/
    protected final long insertRow(byte[] key, Object... objects) {

        if (key == null)
            return -1;

        try {
            long row;
            // On a hit the negated data offset is returned. Either way the search leaves
            // currentRow and compareResult set for placing a new entry.
            if ((row = searchRow(key)) <= -1) {
                // New rows go at the current end of the data file, and that offset is what the
                // index records.
                long oldDataLocation = dataFile.length();
                long newDataLocation = writeRow(key, oldDataLocation, objects);
                // Inserts before the last compared row when the key sorts lower, otherwise after
                // it; shifting by 3 turns a row number into a byte offset. Example: a key above
                // row 4 is written at byte 40.
                if (compareResult < 0)
                    insertIndexEntry(currentRow << 3, oldDataLocation);
                else
                    insertIndexEntry((currentRow + 1) << 3, oldDataLocation);
                return newDataLocation;
            } else
                return -row;
        } catch (IOException e) {
            ErrorLogger.log("BaseDBBinarySearch", "insertRow", e);
            return Long.MIN_VALUE;
        }
    }

    /**
     * Opens an 8-byte gap at indexLocation by moving the tail right. It copies 8192-byte chunks
     * from the end backwards, so each chunk is read before a later write can overwrite it. It then
     * moves the leftover head and writes the offset into the gap. Example: for a 20000-byte index
     * and an insert at 0, bytes 11808–19999 move first, then 3616–11807, then 0–3615.
     */
    private void insertIndexEntry(long indexLocation, long dataLocation) throws IOException {
        long fileSize = indexFile.length();
        if (fileSize - indexLocation > 8192) {
            byte[] buffer = new byte[8192];

            while (fileSize - indexLocation > 8192) {
                indexFile.seek(fileSize - 8192);
                indexFile.readFully(buffer);
                indexFile.seek(fileSize - 8192 + 8);
                indexFile.write(buffer);
                fileSize -= 8192;
            }
        }

        if (fileSize - indexLocation > 0) {
            byte[] buffer = new byte[(int) (fileSize - indexLocation)];
            indexFile.seek(indexLocation);
            indexFile.readFully(buffer);
            indexFile.seek(indexLocation + 8);
            indexFile.write(buffer);
        }

        indexFile.seek(indexLocation);
        indexFile.writeLong(dataLocation);
    }

    /**
     * Counts 8-byte index entries, counting a trailing partial entry as one; returns -1 if the
     * length cannot be read.
     */
    public final long countRow() {
        try {
            long length = indexFile.length();
            if (length % 8 == 0)
                return length / 8;
            else
                return length / 8 + 1;
        } catch (IOException e) {
            ErrorLogger.log("BaseDBBinarySearch", "countRow", e);
            return -1;
        }
    }

    /**
     * Returns the data offset of the row whose key equals key, or -1. The loop narrows the range
     * [currentRow, high]; one final comparison at currentRow decides the match, and that row is
     * the neighbour insertRow uses.
     */
    protected final long searchRow(byte[] key) throws IOException {
        this.key = key;
        this.keyLength = this.key.length;
        this.rowBuffer = new byte[this.keyLength];
        this.currentRow = 0;
        long high = this.indexFile.length() / 8 - 1;

        while (this.currentRow < high) {

            // Example: with 7 rows, high is 6 and mid is 3; if the key is greater, currentRow
            // becomes 4.
            long mid = (this.currentRow + high) / 2;
            this.compareRowAt(mid);

            if (this.compareResult == 0) {
                this.indexFile.seek(mid << 3);
                return this.indexFile.readLong();
            } else if (this.compareResult > 0)
                this.currentRow = mid + 1;
            else
                high = mid - 1;
        }

        this.compareRowAt(this.currentRow);

        if (this.compareResult == 0) {
            this.indexFile.seek(this.currentRow << 3);
            return this.indexFile.readLong();
        } else
            return -1;
    }

    /**
     * Lengths are compared first, so a 3-byte key sorts before any 4-byte key. Only equal lengths
     * read the stored key and compare it byte by byte as signed values, so 0x7F sorts above 0x80.
     */
    private void compareRowAt(long row) throws IOException {
        this.indexFile.seek(row << 3);
        this.dataFile.seek(this.indexFile.readLong());
        this.compareResult = this.keyLength - this.dataFile.readUnsignedShort();

        if (this.compareResult == 0) {
            this.dataFile.read(this.rowBuffer);

            for (int i = 0; i < this.keyLength; ++i) {
                if (this.key[i] != this.rowBuffer[i]) {
                    this.compareResult = this.key[i] - this.rowBuffer[i];
                    return;
                }
            }

            this.compareResult = 0;
        }
    }
}
