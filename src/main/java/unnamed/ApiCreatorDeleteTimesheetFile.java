package unnamed;

final class ApiCreatorDeleteTimesheetFile extends HandlerFactory {
    @Override
    public final Handler create() {
        return new DeleteTimesheetFileRequest();
    }
}
