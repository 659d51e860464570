package unnamed;

final class ApiCreatorTimesheetInFile extends HandlerFactory {
    @Override
    public final Handler create() {
        return new TimesheetFileHandler2();
    }
}
