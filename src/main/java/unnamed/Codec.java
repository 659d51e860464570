package unnamed;

/** Texts stored as 8-byte ids of the string store. */
public final class Codec {

    public long encode(String text) {
        return stringToLong(text);
    }

    public String decode(long id) {
        return longToString(id);
    }

    public static long stringToLong(String text) {
        return ServiceRegistry.stringStore.getId(text);
    }

    public static String longToString(long id) {
        return ServiceRegistry.stringStore.getString(id);
    }
}
