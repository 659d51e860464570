package unnamed;

public final class ReceiptFactory extends HandlerFactory {
    /**
     * Returns a new ReceiptItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new ReceiptItem();
    }
}
