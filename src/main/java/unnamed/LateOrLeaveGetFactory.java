/*
 * Builds a new LateOrLeaveGetHandler per call; ApiRegistry gives this factory timeout 30.
 */
package unnamed;

final class LateOrLeaveGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LateOrLeaveGetHandler();
    }
}
