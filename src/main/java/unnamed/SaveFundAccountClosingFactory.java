/*
 * Factory that returns a new SaveFundAccountClosing handler on each create call.
 */
package unnamed;

final class SaveFundAccountClosingFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SaveFundAccountClosing();
    }
}
