/*
 * Creates a new TimesheetInFileHandler for each call to create here.
 */
package unnamed;

final class PictureCheckinFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetInFileHandler();
    }
}
