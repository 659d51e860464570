package unnamed;

public final class InvoiceFactory extends HandlerFactory {
    /**
     * Returns a new InvoiceItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new InvoiceItem();
    }
}
