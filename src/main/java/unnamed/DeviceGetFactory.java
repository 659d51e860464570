/*
 * Builds a new DeviceGetHandler on each create call, for the device/get route.
 */
package unnamed;

final class DeviceGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new DeviceGetHandler();
    }
}
