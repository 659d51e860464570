/*
 * Gives each request a fresh HolidayListHandler to work with.
 */
package unnamed;

final class HolidaysGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new HolidayListHandler();
    }
}
