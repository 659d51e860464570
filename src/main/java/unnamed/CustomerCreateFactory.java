package unnamed;

public final class CustomerCreateFactory extends HandlerFactory {
    /**
     * Returns a new CustomerCreate on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new CustomerCreate();
    }
}
