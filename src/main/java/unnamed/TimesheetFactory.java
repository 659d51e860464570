/*
 * Builds a new TimesheetQueryHandler each time create is called.
 */
package unnamed;

final class TimesheetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetQueryHandler();
    }
}
