/*
 * Builds a new SetShiftworkHandler on each create call, for employee/set-shiftwork.
 */
package unnamed;

final class SetShiftworkFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetShiftworkHandler();
    }
}
