package unnamed;

final class ApiCreatorCheckinCoordinateList extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinCoordinateListHandler();
    }
}
