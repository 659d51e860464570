package unnamed;

final class ApiCreatorCheckin extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CheckinHandler();
    }
}
