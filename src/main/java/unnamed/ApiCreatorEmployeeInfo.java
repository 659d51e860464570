/*
 * Makes a new GetEmployeeInfo for each request to its route.
 */
package unnamed;

final class ApiCreatorEmployeeInfo extends HandlerFactory {
    @Override
    public final Handler create() {
        return new GetEmployeeInfo();
    }
}
