package unnamed;

final class ApiCreatorB extends HandlerFactory {
    @Override
    public final Handler create() {
        return new FirstSyncEmployeeInfo();
    }
}
