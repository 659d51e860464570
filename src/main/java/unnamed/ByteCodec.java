package unnamed;

/** Text forms of binary values and errors. */
public final class ByteCodec {
    /** The error's class and message, as a client is told it. */
    public static String describe(Throwable error) {
        return error.toString();
    }
}
