/*
 * Builds a new TimesheetDeleteHandler each time create is called.
 */
package unnamed;

final class TimesheetDeleteFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetDeleteHandler();
    }
}
