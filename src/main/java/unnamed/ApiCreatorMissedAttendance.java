package unnamed;

final class ApiCreatorMissedAttendance extends HandlerFactory {
    @Override
    public final Handler create() {
        return new MissedAttendanceHandler();
    }
}
