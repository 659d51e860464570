package unnamed;

/**
 * Handler factory that returns a new WorkScheduleRefreshRequest on each create call.
 */
final class FillOneMonthAllFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new WorkScheduleRefreshRequest();
    }
}
