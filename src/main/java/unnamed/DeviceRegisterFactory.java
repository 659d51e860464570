/*
 * Builds a new DeviceRegisterHandler on each create call, for the device/register route.
 */
package unnamed;

final class DeviceRegisterFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new DeviceRegisterHandler();
    }
}
