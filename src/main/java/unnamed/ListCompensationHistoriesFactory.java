/*
 * Factory that returns a new ListCompensationHistories handler on each create call.
 */
package unnamed;

final class ListCompensationHistoriesFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ListCompensationHistories();
    }
}
