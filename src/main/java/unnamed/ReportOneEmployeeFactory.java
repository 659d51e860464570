/*
 * Builds a new ReportOneEmployeeHandler per call; ApiRegistry gives this factory timeout 300.
 */
package unnamed;

final class ReportOneEmployeeFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ReportOneEmployeeHandler();
    }
}
