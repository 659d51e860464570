/*
 * Builds a new DeviceGenHandler on each create call, for the device/gen route.
 */
package unnamed;

final class DeviceGenFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new DeviceGenHandler();
    }
}
