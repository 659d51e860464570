/*
 * Factory whose create call returns a new GetEmployeeInfoVersion handler.
 */
package unnamed;

final class EmployeeInfoVersionFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new GetEmployeeInfoVersion();
    }
}
