/*
 * Builds a new TimesheetInsertHandler each time create is called.
 */
package unnamed;

final class TimesheetInsertFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetInsertHandler();
    }
}
