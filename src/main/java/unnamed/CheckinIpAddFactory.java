/*
 * Hands out a new CheckinIpAddHandler each time create is called.
 */
package unnamed;

final class CheckinIpAddFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinIpAddHandler();
    }
}
