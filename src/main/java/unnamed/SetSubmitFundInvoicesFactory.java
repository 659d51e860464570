package unnamed;

public final class SetSubmitFundInvoicesFactory extends HandlerFactory {
    /**
     * Returns a new SetSubmitFundInvoices on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new SetSubmitFundInvoices();
    }
}
