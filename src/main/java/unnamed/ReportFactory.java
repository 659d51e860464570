package unnamed;

public final class ReportFactory extends HandlerFactory {
    /**
     * Returns a new ReportItem on every call, and nothing is cached.
     */
    @Override
    public final Handler create() {
        return new ReportItem();
    }
}
