/*
 * Factory whose create returns a new ShiftDetailHandler on each call.
 */
package unnamed;

final class ApiCreatorShiftDetail extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftDetailHandler();
    }
}
