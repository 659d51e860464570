/*
 * Factory that returns a new FundAccountDocumentLocator handler on each create call.
 */
package unnamed;

final class FundAccountDocumentLocatorFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FundAccountDocumentLocator();
    }
}
