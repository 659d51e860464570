package unnamed;

final class ChatHistoryFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ChatHistoryHandler();
    }

    public ChatHistoryFactory() {
    }
}
