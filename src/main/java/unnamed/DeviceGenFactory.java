package unnamed;

/**
 * Builds a fresh DeviceGenHandler per call; also registered under 53360.
 */
final class DeviceGenFactory extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        return new DeviceGenHandler();
    }
}
