/*
 * Factory that returns a new ListSubmitFunds handler on each create call.
 */
package unnamed;

final class ListSubmitFundsFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ListSubmitFunds();
    }
}
