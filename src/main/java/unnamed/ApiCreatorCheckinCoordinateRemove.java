package unnamed;

final class ApiCreatorCheckinCoordinateRemove extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinCoordinateRemoveHandler();
    }
}
