/*
 * Factory that returns a new FundAccountFileSave handler on each create call.
 */
package unnamed;

final class FundAccountFileSaveFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FundAccountFileSave();
    }
}
