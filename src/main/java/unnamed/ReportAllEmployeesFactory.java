/*
 * Returns a new ReportAllEmployeesHandler whenever create is called on it.
 */
package unnamed;

final class ReportAllEmployeesFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ReportAllEmployeesHandler();
    }
}
