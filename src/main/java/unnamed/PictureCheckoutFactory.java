/*
 * Returns a fresh TimesheetOutFileHandler every time create gets called.
 */
package unnamed;

final class PictureCheckoutFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetOutFileHandler();
    }
}
