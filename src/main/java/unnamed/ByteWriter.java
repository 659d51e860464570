package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Writes big-endian values. {@code bytes} and {@code buffer} always hold exactly what was written;
 * {@code data} and {@code length} are the growing array and its used length; {@code id} names the
 * packet when one is sent to a client session.
 */
public class ByteWriter {
    public short id;
    public byte[] data;
    public int length;
    public byte[] bytes = new byte[0];
    public byte[] buffer = bytes;

    public ByteWriter(int capacity) {
        data = new byte[Math.max(capacity, 16)];
    }

    public ByteWriter(short id) {
        this(0);
        this.id = id;
    }

    public ByteWriter(short id, byte value) {
        this(id);
        writeByte(value);
    }

    private void put(long value, int size) {
        if (length + size > data.length)
            data = Arrays.copyOf(data, Math.max(data.length * 2, length + size));
        for (int i = size - 1; i >= 0; i--)
            data[length++] = (byte) (value >>> (8 * i));
        bytes = buffer = Arrays.copyOf(data, length);
    }

    public final void writeByte(int value) {
        put(value, 1);
    }

    public final void writeBoolean(boolean value) {
        put(value ? 1 : 0, 1);
    }

    public final void writeShort(int value) {
        put(value, 2);
    }

    public final void writeInt(int value) {
        put(value, 4);
    }

    public final void writeLong(long value) {
        put(value, 8);
    }

    public final void writeFloat(float value) {
        put(Float.floatToIntBits(value), 4);
    }

    public final void writeDouble(double value) {
        put(Double.doubleToLongBits(value), 8);
    }

    public final void write(byte value) {
        writeByte(value);
    }

    public final void write(boolean value) {
        writeBoolean(value);
    }

    public final void write(int value) {
        writeInt(value);
    }

    public final void write(long value) {
        writeLong(value);
    }

    public final void write(float value) {
        writeFloat(value);
    }

    public final void write(double value) {
        writeDouble(value);
    }

    /** A 16-bit length, then the UTF-8 bytes. */
    public final void writeString(String value) {
        byte[] utf8 = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        writeShort(utf8.length);
        for (byte b : utf8)
            put(b, 1);
    }
}
