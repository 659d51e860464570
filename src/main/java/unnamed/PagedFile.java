package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * A class for storing pages of data on files. */
public class PagedFile implements AutoCloseable {

    /**
     * The file from which the data is obtained. */
    private String filePath;
    /**
     * A channel to access the data of the file in context. */
    private FileChannel channel;
    /**
     * The page size (how data is partitioned), as designated, in bytes. */
    public int pageSize;
    /**
     * The total size in bytes as set by {@link #setCapacity(int)}. */
    private int totalSize;
    /**
     * The lock being used to manipulate data in pages. */
    private final Object lock = new Object();
    /**
     * Provides a byte buffer of 8 bytes per thread for reading and writing single values. */
    private static final ThreadLocal<ByteBuffer> threadBuffer = ThreadLocal.withInitial(() -> ByteBuffer.allocateDirect(8));
    /**
     * Holds the number of pages covering the capacity. */
    public int pageCount;

    /**
     * This must be called before any other method, because the channel is null until it runs.
     * CREATE without TRUNCATE keeps the contents of an existing file.
     */
    public void open(int ps, String fn) {
        pageSize = ps;
        // ".data" is always appended, so the caller passes the name without the extension.
        filePath = fn + ".data";
        try { channel = FileChannel.open(Path.of(filePath), StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE); }
        catch(IOException e) { throw new RuntimeException("Failed to open database file: " + fn, e); }
    }
    /**
     * Sets the capacity to the specified size and extends the file to that size.
     * <p>
     * Does not impact existing data. */
    protected final void setCapacity(int size) {
        totalSize = size;
        // This is a ceiling division: 10000 bytes with 4096-byte pages gives 3 pages. A pageSize
        // of 0 throws an ArithmeticException here.
        if((totalSize % pageSize) == 0) { pageCount = totalSize/pageSize; }
        else { pageCount = (totalSize/pageSize) + 1; }
        // Writing one zero byte at offset totalSize - 1 grows the file to exactly totalSize. A
        // file that is already that size or larger is never shrunk or touched. A failure of size()
        // is only printed, while a failed write throws.
        try { if(channel.size() < totalSize) { writeBytes(totalSize - 1, new byte[1]); } }
        catch(java.io.IOException e) { e.printStackTrace(); }
    }
    /**
     * Returns the file size as indicated by the file system. */
    public final long fileSize() { try { return channel.size(); } catch(IOException e) { return 0; } }
    /**
     * Returns the total number of pages encompassing all data in the file, or 0 if no page size is set. */
    public final long filePageCount() {
        long length;
        // This guard avoids dividing by zero before any page size is set.
        if(pageSize == 0) { return 0; }
        // A partial last page counts as a whole page. If size() fails, fileSize gives 0, so the
        // count is 0.
        if((length = fileSize()) % pageSize == 0) { return length/pageSize; }
        return (length/pageSize) + 1;
    }

    public final long countPages() { return filePageCount(); }
    public final long getCount() { return filePageCount(); }

    /**
     * Reads a single boolean value, one byte, from the database.
     *
     * @param location The location in the database from which this method should read a single boolean byte value.
     * --The location treated as a single dimension, where each unit of dimension is a byte.
     * @return true, if, non-zero (typically 1) for the location indicated, or, false, otherwise. */
    protected final boolean readBoolean(long location) {
        // The 8-byte buffer is shared by every read and write on this thread. The limit fixes the
        // exact width to read, and the value must be taken out before the next call.
        ByteBuffer buffer = threadBuffer.get().clear().limit(1);
        if(readFully(location, buffer)) {
            // The flip sets the limit to the bytes read and rewinds to 0 so the value can be read
            // back.
            buffer.flip();
            if(buffer.get() != 0) { return true; } else { return false; }
        }
        // A short read, such as past the end of the file, gives false, the same as a stored 0.
        return false;
    }
    /**
     * Reads a single byte value, one byte, from the database.
     *
     * @param location The location in the database from which this method should read the value.
     * --The location treated as a single dimension, where each unit of dimension is a byte.
     * @return The value in the location, in a byte, or -1, if the read operation is unsuccessful. */
    protected final byte readByte(long location) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(1);
        if(readFully(location, buffer)) {
            buffer.flip();
            return buffer.get();
        }
        // A stored value of -1 and a failed read return the same result.
        return -1;
    }
    /**
     * Reads a single short value, two bytes, from the database.
     *
     * @param location The location in the database from which this method should read the value.
     * --The location treated as a single dimension, where each unit of dimension is a byte.
     * @return The value in the location, in a short, or -1, if the read operation is unsuccessful. */
    protected final short readShort(long location) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(2);
        if(readFully(location, buffer)) {
            buffer.flip();
            // The buffer keeps ByteBuffer's default big-endian order, so multi-byte values are
            // big-endian in the file.
            return buffer.getShort();
        }
        return -1;
    }
    /**
     * Reads a single integer value, four bytes, from the database.
     *
     * @param location The location in the database from which this method should read the value.
     * --The location treated as a single dimension, where each unit of dimension is a byte.
     * @return The value in the location, in a integer, or -1, if the read operation is unsuccessful. */
    protected final int readInt(long location) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(4);
        if(readFully(location, buffer)) {
            buffer.flip();
            return buffer.getInt();
        }
        return -1;
    }
    /**
     * Reads a single long value, eight bytes, from the database.
     *
     * @param location The location in the database from which this method should read the value.
     * --The location treated as a single dimension, where each unit of dimension is a byte.
     * @return The value in the location, in a long, or -1, if the read operation is unsuccessful. */
    protected final long readLong(long location) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(8);
        if(readFully(location, buffer)) {
            buffer.flip();
            return buffer.getLong();
        }
        return -1;
    }
    /**
     * Reads a single float value, four bytes, from the database.
     *
     * @param location The location in the database from which this method should read the value.
     * --The location treated as a single dimension, where each unit of dimension is a byte.
     * @return The value in the location, in a float, or -1, if the read operation is unsuccessful. */
    protected final float readFloat(long location) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(4);
        if(readFully(location, buffer)) {
            buffer.flip();
            return buffer.getFloat();
        }
        return -1;
    }
    /**
     * Reads a single double value, eight bytes, from the database.
     *
     * @param location The location in the database from which this method should read the value.
     * --The location treated as a single dimension, where each unit of dimension is a byte.
     * @return The double value in the location, in a double, or -1, if the read operation is unsuccessful. */
    protected final double readDouble(long location) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(8);
        if(readFully(location, buffer)) {
            buffer.flip();
            return buffer.getDouble();
        }
        return -1;
    }
    /**
     * Writes a single boolean value at the location as indicated, affecting one byte.
     *
     * @param location The location in the database at which to write this boolean as one value.
     * --Location is treated as a single dimension, and is used on the basis of a byte at a time.
     * @param value The boolean to write. If bool is true, it is written as byte 1; if false, as byte 0. */
    protected final void writeBoolean(long location, boolean value) {
        // put advances the position, and the flip below makes exactly the written bytes the
        // remaining range.
        ByteBuffer buffer = threadBuffer.get().clear().limit(1).put((byte) (value ? 1 : 0));
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
     * Writes a single byte value, one byte, to the specified location in the database as indicated.
     *
     * @param location The location in the database to which the write operation should be made.
     * @param value The value to write, as a byte. */
    protected final void writeByte(long location, byte value) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(1).put(value);
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
     * Writes a single short value, two bytes, to the specified location in the database as indicated.
     *
     * @param location The location in the database to which the write operation should be made.
     * @param value The value to write, as a short. */
    protected final void writeShort(long location, short value) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(2).putShort(value);
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
     * Writes a single int value, four bytes, to the specified location in the database as indicated.
     *
     * @param location The location in the database to which the write operation should be made.
     * @param value The value to write, as an int. */
    protected final void writeInt(long location, int value) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(4).putInt(value);
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
     * Writes a single float value, four bytes, to the specified location in the database as indicated.
     *
     * @param location The location in the database to which the write operation should be made.
     * @param value The value to write, as an float. */
    protected final void writeFloat(long location, float value) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(4).putFloat(value);
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
    * Writes a single long value, eight bytes, to the specified location in the database as indicated.
     *
     * @param location The location in the database to which the write operation should be made.
     * @param value The value to write, as a long. */
    protected final void writeLong(long location, long value) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(8).putLong(value);
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
     * Writes a single double value, eight bytes, to the specified location in the database as indicated.
     *
     * @param location The location in the database to which the write operation should be made.
     * @param value The value to write, as a double. */
    protected final void writeDouble(long location, double value) {
        ByteBuffer buffer = threadBuffer.get().clear().limit(8).putDouble(value);
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
     * Writes the string specified to the location indicated as a series of bytes.
     *
     * @param location The location to write the string.
     * @param string The string to write. Written is the string length as a short, plus, the number of bytes of the string, as encoded. */
    protected final void writeString(long location, String string) {
        // A null string is stored as a 0 length with no bytes.
        if(string == null) { string = ""; }
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // The length prefix is 16 bits, so lengths from 32768 to 65535 are stored as negative
        // shorts and must be read back as unsigned (value & 0xFFFF).
        if(bytes.length > 65535) { throw new IllegalArgumentException("String length exceeds maximum of 65535 bytes when encoded in UTF-8"); }
        // This is a fresh heap buffer because its size varies; the 8-byte thread buffer cannot
        // hold it.
        ByteBuffer buffer = ByteBuffer.allocate(Short.BYTES + bytes.length);
        buffer.putShort((short) bytes.length);
        buffer.put(bytes);
        buffer.flip();
        writeBuffer(location, buffer);
    }
    /**
     * Performs a thread-safe read-modify-write operation to atomically increment an integer value at the location specified.
     * @param location The location in the database to which the increment operation should be made.
     * @return The new integer value. */
    protected final int incrementInt(long location) {
        synchronized(lock) {
            // The lock only orders incrementInt and addFloat against each other; the plain write
            // methods do not take it. If the read fails, current is -1, so 0 is written.
            int current = readInt(location);
            int next = current + 1;
            writeInt(location, next);
            return next;
        }
    }
    /**
     * Performs a thread-safe read-modify-write operation to atomically add a float value to the float value at the location specified.
     * @param location The location in the database to which the add operation should be made.
     * @param addend The value to add.
     * @return The new float value. */
    protected final float addFloat(long location, float addend) {
        synchronized(lock) {
            // If the read fails, current is -1, so the stored result is addend - 1.
            float current = readFloat(location);
            float next = current + addend;
            writeFloat(location, next);
            return next;
        }
    }
    /**
     * Reads a series of bytes, a buffer, from the database, if it is possible to provide the indicated total amount of bytes to move.
     *
     * @param location The location to start looking for bytes from the particular dataSource.
     * @param amount The number of bytes to read in.
     * @return The array of bytes starting at the indicated location of the given amount, if, the operation is possible, or, null, otherwise. */
    public final byte[] readBytes(long location, int amount) {
        ByteBuffer buffer;
        // readBuffer allocates exactly amount bytes, so the backing array has that length and
        // starts at offset 0.
        if((buffer = readBuffer(location, amount)) == null) { return null; }
        return buffer.array();
    }
    /**
     * Reads some amount of bytes of the size of the destination buffer from the location indicated in the database storage
     * if it is possible to perform the operation.
     *
     * @param location The location in the file at the beginning of the data to read from the database channel.
     * @param buffer The destination buffer into which to copy the data from the channel.
     * @return true, if, the data can be read, or, false, otherwise. */
    protected final boolean readInto(long location, byte[] buffer) {
        // An empty array returns false even though there is nothing to read.
        if(buffer.length == 0) { return false; }
        return readFully(location, ByteBuffer.wrap(buffer));
    }
    /**
     * Returns a buffer of the length as specified plucked from the data source at the location given.
     * <p>
     * Attempts to read in as much as needed or return null, if no data can be read in.
     *
     * @param location The location to start looking for bytes from the particular dataSource provided.
     * @param amount The number of bytes to read in.
     * @return The ByteBuffer starting at the indicated location and for the amount of bytes given if it is possible to do so, and, null, otherwise. */
    public final ByteBuffer readBuffer(long location, int amount) {
        // Zero or negative amounts return null without touching the channel.
        if(amount <= 0) { return null; }
        ByteBuffer buffer = ByteBuffer.allocate(amount);
        if(readFully(location, buffer)) {
            // The returned buffer is at position 0 with its limit at amount.
            buffer.flip();
            return buffer;
        }
        return null;
    }
    /**
     * Reads as much data as the destination byte buffer can contain from the database channel, starting at the location as indicated.
     * <p>
     * This method will attempt to read the data until the buffer is completely full.
     *
     * @param location The location in the database from which to begin reading the data.
     * @param buffer The destination buffer into which to copy the data from the channel.
     * @return true if the buffer was filled completely, or, false, otherwise. */
    public final boolean readFully(long location, ByteBuffer buffer) {
        long pos = location;
        try {
            while(buffer.hasRemaining()) {
                // A positional read does not move the channel position, so threads reading
                // different offsets do not disturb each other.
                int bytesRead = channel.read(buffer, pos);
                // read gives -1 at the end of the file and can give 0. The loop stops in both
                // cases instead of spinning, and a partly filled buffer is reported as false.
                if(bytesRead <= 0) { break; }
                pos += bytesRead;
            }
            return !buffer.hasRemaining();
        } catch(IOException e) { return false; }
    }
    /**
     * Writes a series of bytes, a buffer of bytes, to the location on the database manager, starting at the indicated location.
     *
     * @param location The location at which the write operations will begin.
     * @param bytes The array of bytes to write to the indicated location on the database medium as specified. */
    public final void writeBytes(long location, byte[] bytes) { writeBuffer(location, ByteBuffer.wrap(bytes)); }
    /**
     * Writes a ByteBuffer to the specified location on the database manager.
     *
     * @param location The location at which the write operations will begin.
     * @param buffer The ByteBuffer of content to write. */
    public final void writeBuffer(long location, ByteBuffer buffer) {
        long position = location;
        try { while(buffer.hasRemaining()) {
            // A write beyond the current end of the file grows the file; setCapacity relies on
            // this.
            int bytesWritten = channel.write(buffer, position);
            // A zero-byte write is treated as a failure so the loop cannot spin forever.
            if(bytesWritten <= 0) { throw new IOException("Failed to write data. Disk might be full or channel closed."); }
            position += bytesWritten;
        }
        } catch(IOException e) { throw new RuntimeException("Error writing data at offset " + location, e); }
    }
    /**
     * Forces pending data to disk and closes the underlying channel.
     *
     * @throws IOException if an I/O error occurs during closing.
     */
    @Override
    public void close() throws IOException {
        // Calling close before open, or closing a second time, does nothing.
        if(channel != null) {
            if(channel.isOpen()) {
                // A failed force is ignored so that the channel is still closed.
                try { channel.force(true); } catch (IOException ignore) {}
                channel.close();
            }
        }
    }
}
