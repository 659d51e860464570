/*
 * Factory whose create returns a new ServerStatusHandler on each call.
 */
package unnamed;

final class ApiCreatorServerStatus extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ServerStatusHandler();
    }
}
