/*
 * Factory that returns a new LoadCompensationHistory handler on each create call.
 */
package unnamed;

final class LoadCompensationHistoryFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new LoadCompensationHistory();
    }
}
