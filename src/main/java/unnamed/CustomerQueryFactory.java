package unnamed;

public final class CustomerQueryFactory extends HandlerFactory {
    /**
     * Returns a new CustomerQuery on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new CustomerQuery();
    }
}
