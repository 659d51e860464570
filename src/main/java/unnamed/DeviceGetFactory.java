package unnamed;

/**
 * Builds a fresh DeviceGetHandler per call; also registered under 53362.
 */
final class DeviceGetFactory extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        return new DeviceGetHandler();
    }
}
