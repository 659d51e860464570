/*
 * Factory whose create returns a new LeaveRequestCreate on each call.
 */
package unnamed;

final class ApiCreatorLeaveRequest extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LeaveRequestCreate();
    }
}
