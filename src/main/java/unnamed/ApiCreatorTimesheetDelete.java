package unnamed;

final class ApiCreatorTimesheetDelete extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetDeleteHandler();
    }
}
