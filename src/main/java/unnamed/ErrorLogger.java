package unnamed;

/** Writes a failure with the place it happened to the error output. */
public final class ErrorLogger {

    public static void log(String where, String what, Throwable e) {
        System.err.println(where + "." + what + ": " + e);
        e.printStackTrace();
    }
}
