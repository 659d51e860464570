package unnamed;

public final class TaxFactory extends HandlerFactory {
    /**
     * Returns a new TaxItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new TaxItem();
    }
}
