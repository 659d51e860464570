/*
 * Gives each request a fresh HolidayAddHandler to work with.
 */
package unnamed;

final class HolidaysSetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new HolidayAddHandler();
    }
}
