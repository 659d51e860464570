/*
 * Factory that returns a new SaveAttendancePay handler on each create call.
 */
package unnamed;

final class SaveAttendancePayFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SaveAttendancePay();
    }
}
