package unnamed;

public final class BankFactory extends HandlerFactory {
    /**
     * Returns a new BankItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new BankItem();
    }
}
