package unnamed;

final class ApiCreatorCheckinWithShift extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinWithShiftHandler();
    }
}
