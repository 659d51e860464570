/*
 * Builds a new MissedAttendanceUpdateHandler on every create call, holding no state.
 */
package unnamed;

final class MissedAttendanceUpdateFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new MissedAttendanceUpdateHandler();
    }
}
