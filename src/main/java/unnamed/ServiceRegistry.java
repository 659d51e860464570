/*
 * PagedFile subclass that only adds static references to a StringStore, an AppConfig, a TimeUtils
 * and a Codec.
 */
package unnamed;

public class ServiceRegistry extends PagedFile {
    public static StringStore stringStore;
    public static AppConfig settings;
    public static TimeUtils appState;
    public static Codec codec;
}
