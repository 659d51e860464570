/*
 * Factory whose create returns a new ShiftCopyHandler on each call.
 */
package unnamed;

final class ApiCreatorShiftCopy extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftCopyHandler();
    }
}
