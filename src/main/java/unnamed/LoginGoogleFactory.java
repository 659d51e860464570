package unnamed;

final class LoginGoogleFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new LoginGoogleHandler();
    }
}
