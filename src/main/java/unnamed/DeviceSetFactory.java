package unnamed;

/**
 * Builds a fresh DeviceSetHandler per call; also registered under 53363.
 */
final class DeviceSetFactory extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        return new DeviceSetHandler();
    }
}
