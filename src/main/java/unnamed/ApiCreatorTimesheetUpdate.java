package unnamed;

final class ApiCreatorTimesheetUpdate extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetUpdateHandler();
    }
}
