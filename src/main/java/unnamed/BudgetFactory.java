package unnamed;

public final class BudgetFactory extends HandlerFactory {
    /**
     * Returns a new BudgetItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new BudgetItem();
    }
}
