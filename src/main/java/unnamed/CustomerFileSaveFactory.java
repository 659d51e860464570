package unnamed;

public final class CustomerFileSaveFactory extends HandlerFactory {
    /**
     * Returns a new CustomerFileSave on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new CustomerFileSave();
    }
}
