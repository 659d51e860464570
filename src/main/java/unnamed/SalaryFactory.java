package unnamed;

public final class SalaryFactory extends HandlerFactory {
    /**
     * Returns a new SalaryItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SalaryItem();
    }
}
