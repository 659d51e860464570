package unnamed;

public final class CustomerUpdateFactory extends HandlerFactory {
    /**
     * Returns a new CustomerUpdate on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new CustomerUpdate();
    }
}
