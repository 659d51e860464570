package unnamed;

final class ApiCreatorTimesheetOutFile extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetOutFileHandler();
    }
}
