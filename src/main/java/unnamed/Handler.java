package unnamed;

/** One request's worth of work; the server makes a fresh one for each request. */
public abstract class Handler {

    public abstract Object execute(Request request);

    /** Sets sample values for the API catalogue; never called on a real request. */
    public void initDefaults(Request request) {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }
}
