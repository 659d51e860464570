package unnamed;

public final class SupplierFactory extends HandlerFactory {
    /**
     * Returns a new SupplierItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SupplierItem();
    }
}
