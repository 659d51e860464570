package unnamed;

final class ApiCreatorCheckinIpAdd extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinIpAddHandler();
    }
}
