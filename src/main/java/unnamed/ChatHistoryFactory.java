/*
 * Returns a new ChatHistoryRequest on every call, so no request state is shared.
 */
package unnamed;

final class ChatHistoryFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ChatHistoryRequest();
    }

    public ChatHistoryFactory() {
    }
}
