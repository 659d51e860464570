package unnamed;

final class ApiCreatorShiftUpdate extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftUpdateHandler();
    }
}
