package unnamed;

final class ApiCreatorCheckinIpList extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinIpListHandler();
    }
}
