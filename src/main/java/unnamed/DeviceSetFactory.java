/*
 * Builds a new DeviceSetHandler on each create call, for the device/set route.
 */
package unnamed;

final class DeviceSetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new DeviceSetHandler();
    }
}
