/*
 * Returns a new ChatMessageHandler on every call, so no request state is shared.
 */
package unnamed;

final class ChatMessageFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ChatMessageHandler();
    }

    public ChatMessageFactory() {
    }
}
