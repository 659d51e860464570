/*
 * Factory whose create call returns a new SyncEmployeeInfo handler.
 */
package unnamed;

final class EmployeeInfoSyncApi extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SyncEmployeeInfo();
    }
}
