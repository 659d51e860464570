package unnamed;

/** The chat messages; the chat's jobs come with its own issue. */
public final class ChatStore {
}
