/*
 * Hands out a new CheckinIpRemoveHandler each time create is called.
 */
package unnamed;

final class CheckinIpRemoveFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinIpRemoveHandler();
    }
}
