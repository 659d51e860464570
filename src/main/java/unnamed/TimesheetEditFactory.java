/*
 * Builds a new TimesheetEditHandler each time create is called.
 */
package unnamed;

final class TimesheetEditFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetEditHandler();
    }
}
