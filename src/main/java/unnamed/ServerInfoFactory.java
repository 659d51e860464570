/*
 * Returns a new ServerInfoHandler on every call, so no request state is shared.
 */
package unnamed;

final class ServerInfoFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ServerInfoHandler();
    }

    public ServerInfoFactory() {
    }
}
