/*
 * Factory whose create returns a new LeaveStatusUpdateTask on each call.
 */
package unnamed;

final class ApiCreatorLeaveReject extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LeaveStatusUpdateTask();
    }
}
