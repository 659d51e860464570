package unnamed;

final class ApiCreatorShiftCheckIn extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftCheckInRequest();
    }
}
