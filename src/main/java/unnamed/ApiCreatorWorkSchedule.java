package unnamed;

final class ApiCreatorWorkSchedule extends HandlerFactory {
    @Override
    public final Handler create() {
        return new WorkScheduleRequest();
    }
}
