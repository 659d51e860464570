package unnamed;

public final class LoanFactory extends HandlerFactory {
    /**
     * Returns a new LoanItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new LoanItem();
    }
}
