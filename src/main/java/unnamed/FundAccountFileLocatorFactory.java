/*
 * Factory that returns a new FundAccountFileLocator handler on each create call.
 */
package unnamed;

final class FundAccountFileLocatorFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FundAccountFileLocator();
    }
}
