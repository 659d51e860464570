/*
 * Supplies HandlerFactory callers with a fresh MissedAttendanceHandler on every create call.
 */
package unnamed;

final class MissedAttendanceRequestFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new MissedAttendanceHandler();
    }
}
