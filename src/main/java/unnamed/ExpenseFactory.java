package unnamed;

public final class ExpenseFactory extends HandlerFactory {
    /**
     * Returns a new ExpenseItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new ExpenseItem();
    }
}
