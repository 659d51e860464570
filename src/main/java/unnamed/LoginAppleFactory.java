/*
 * Creates a new LoginAppleHandler each time create is called.
 */
package unnamed;

final class LoginAppleFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new LoginAppleHandler();
    }
}
