package unnamed;

final class ApiCreatorShiftAdd extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftAddHandler();
    }
}
