/*
 * Factory that returns a new SaveCompensationHistory handler on each create call.
 */
package unnamed;

final class SaveCompensationHistoryFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SaveCompensationHistory();
    }
}
