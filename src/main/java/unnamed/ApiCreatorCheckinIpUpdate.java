/*
 * Factory whose create returns a new CheckinIpUpdateHandler on each call.
 */
package unnamed;

final class ApiCreatorCheckinIpUpdate extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinIpUpdateHandler();
    }
}
