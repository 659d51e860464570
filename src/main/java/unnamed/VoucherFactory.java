package unnamed;

public final class VoucherFactory extends HandlerFactory {
    /**
     * Returns a new VoucherItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new VoucherItem();
    }
}
