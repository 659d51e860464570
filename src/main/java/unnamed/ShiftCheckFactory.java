/*
 * Returns a new CheckinHandler on every create call.
 */
package unnamed;

final class ShiftCheckFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinHandler();
    }
}
