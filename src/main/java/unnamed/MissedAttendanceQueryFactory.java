/*
 * Builds a new MissedAttendanceQueryHandler on every create call, holding no state.
 */
package unnamed;

final class MissedAttendanceQueryFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new MissedAttendanceQueryHandler();
    }
}
