/*
 * Creates a new LoginDeviceHandler each time create is called.
 */
package unnamed;

final class LoginDeviceFactory extends HandlerFactory {

    @Override
    public final Handler create() {
        return new LoginDeviceHandler();
    }
}
