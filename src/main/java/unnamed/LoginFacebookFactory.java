package unnamed;

final class LoginFacebookFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new LoginFacebookHandler();
    }
}
