/*
 * Creates a new LateOrLeaveSetHandler each time create is called.
 */
package unnamed;

final class LateOrLeaveSetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LateOrLeaveSetHandler();
    }
}
