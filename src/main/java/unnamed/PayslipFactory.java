package unnamed;

public final class PayslipFactory extends HandlerFactory {
    /**
     * Returns a new PayslipItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new PayslipItem();
    }
}
