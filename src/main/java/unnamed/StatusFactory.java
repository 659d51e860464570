/*
 * Returns a new ServerStatusHandler on every call, so no request state is shared.
 */
package unnamed;

final class StatusFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ServerStatusHandler();
    }

    public StatusFactory() {
    }
}
