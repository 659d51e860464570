/*
 * Factory that returns a new ListRecentEmployees handler on each create call.
 */
package unnamed;

final class ListRecentEmployeesFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ListRecentEmployees();
    }
}
