package unnamed;

final class ApiCreatorHolidayList extends HandlerFactory {
    @Override
    public final Handler create() {
        return new HolidayListHandler();
    }
}
