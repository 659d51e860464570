package unnamed;

final class ApiCreatorTimesheetList extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetListHandler();
    }
}
