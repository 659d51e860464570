package unnamed;

final class ApiCreatorHolidayAdd extends HandlerFactory {
    @Override
    public final Handler create() {
        return new HolidayAddHandler();
    }
}
