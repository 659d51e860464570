package unnamed;

/** The version of the chat, which clients compare to know when to sync. */
public final class ChatVersion {
    private static final ChatVersion instance = new ChatVersion();
    private int version;

    public static ChatVersion getInstance() {
        return instance;
    }

    public synchronized int getVersion() {
        return version;
    }
}
