package unnamed;

final class ApiCreatorWorkScheduleRefresh extends HandlerFactory {
    @Override
    public final Handler create() {
        return new WorkScheduleRefreshRequest();
    }
}
