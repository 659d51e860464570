package unnamed;

final class LoginSystemAccountFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new LoginSystemAccountHandler();
    }
}
