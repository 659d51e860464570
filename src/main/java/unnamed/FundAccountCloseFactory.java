/*
 * Factory that returns a new FundAccountClose handler on each create call.
 */
package unnamed;

final class FundAccountCloseFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FundAccountClose();
    }
}
