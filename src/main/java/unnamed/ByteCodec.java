package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

/** Text forms of binary values and errors. */
public final class ByteCodec {
    /** The error's class and message, as a client is told it. */
    public static String describe(Throwable error) {
        return error.toString();
    }

    /** Bytes as Base64 text, for keys and salts kept in text fields. */
    public static String encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    /** Writes the ints to the file, 4 bytes each, in place of what it held. */
    public static void writeIntList(List<Integer> list, String path) {
        ByteBuffer buffer = ByteBuffer.allocate(list.size() * 4);
        list.forEach(buffer::putInt);
        try {
            Files.write(Path.of(path), buffer.array());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Appends one int to the file. */
    public static void register(int value, String path) {
        try {
            Files.write(Path.of(path), ByteBuffer.allocate(4).putInt(value).array(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The ints of the file, or null where there is none. */
    public static int[] decodeIntArray(String path) {
        try {
            IntBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(Path.of(path))).asIntBuffer();
            int[] ints = new int[buffer.remaining()];
            buffer.get(ints);
            return ints;
        } catch (IOException e) {
            return null;
        }
    }
}
