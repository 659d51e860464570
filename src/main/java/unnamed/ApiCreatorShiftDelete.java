package unnamed;

final class ApiCreatorShiftDelete extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftDeleteHandler();
    }
}
