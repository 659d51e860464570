/*
 * Each read takes bytes at position and moves it on, so reads must follow the order of writing;
 * wider values join two narrower reads, high half first.
 */
package unnamed;

/** Reads big-endian values from a byte array, as PagedFile and ByteWriter lay them out. */
public class ByteReader {
    public final byte[] data;
    public final int length;
    public int position;

    /**
     * Because offset is a byte, the start is at most 127; offset 4 makes the first readInt take
     * bytes 4 to 7.
     */
    public ByteReader(byte[] data, int length, byte offset) {
        this.data = data;
        this.length = length;
        this.position = offset;
    }

    public final byte readByte() {
        return data[position++];
    }

    public final boolean readBoolean() {
        return readByte() != 0;
    }

    public final short readShort() {
        // Java evaluates the left operand first, so the first byte is the high one: 0x12 then 0x34
        // give 0x1234.
        return (short) ((readByte() & 0xff) << 8 | (readByte() & 0xff));
    }

    public final int readInt() {
        return (readShort() & 0xffff) << 16 | (readShort() & 0xffff);
    }

    public final long readLong() {
        return (readInt() & 0xffffffffL) << 32 | (readInt() & 0xffffffffL);
    }

    public final float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public final double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public final void readBytes(byte[] target) {
        System.arraycopy(data, position, target, 0, target.length);
        position += target.length;
    }
}
