/*
 * Factory whose create returns a new HolidayDeleteHandler on each call.
 */
package unnamed;

final class ApiCreatorHolidayDelete extends HandlerFactory {
    @Override
    public final Handler create() {
        return new HolidayDeleteHandler();
    }
}
