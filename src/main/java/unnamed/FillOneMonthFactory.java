package unnamed;

/**
 * Handler factory that returns a new WorkScheduleRequest on each create call.
 */
final class FillOneMonthFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new WorkScheduleRequest();
    }
}
