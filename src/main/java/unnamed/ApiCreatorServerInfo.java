/*
 * Factory whose create returns a new ServerInfoHandler on each call.
 */
package unnamed;

final class ApiCreatorServerInfo extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ServerInfoHandler();
    }
}
