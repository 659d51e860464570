/*
 * Builds a new SetAttendanceTypeHandler on each create call, for set-attendance-type.
 */
package unnamed;

final class SetAttendanceTypeFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetAttendanceTypeHandler();
    }
}
