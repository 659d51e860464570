/*
 * Hands out a new CheckinIpListHandler each time create is called.
 */
package unnamed;

final class CheckinIpGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinIpListHandler();
    }
}
