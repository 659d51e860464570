package unnamed;

final class ApiCreatorCheckinIpRemove extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinIpRemoveHandler();
    }
}
