package unnamed;

final class ApiCreatorCheckinCoordinateAdd extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinCoordinateAddHandler();
    }
}
