/*
 * Factory whose create returns a new LeaveApproveTask on each call.
 */
package unnamed;

final class ApiCreatorLeaveApprove extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LeaveApproveTask();
    }
}
