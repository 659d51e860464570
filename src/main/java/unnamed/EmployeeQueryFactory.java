/*
 * Builds a new EmployeeQueryHandler on each create call, for the employee/query route.
 */
package unnamed;

final class EmployeeQueryFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new EmployeeQueryHandler();
    }
}
