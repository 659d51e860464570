package unnamed;

final class ApiCreatorTodayTimesheet extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TodayTimesheetHandler();
    }
}
