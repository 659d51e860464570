package unnamed;

public final class CustomerFactory extends HandlerFactory {
    /**
     * Returns a new CustomerItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new CustomerItem();
    }
}
