/*
 * Makes a new FirstSyncEmployeeInfo for each request to its route.
 */
package unnamed;

final class ApiCreatorEmployeeInfoFirstSync extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FirstSyncEmployeeInfo();
    }
}
