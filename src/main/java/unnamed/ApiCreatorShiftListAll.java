package unnamed;

final class ApiCreatorShiftListAll extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ShiftListAllHandler();
    }
}
