package unnamed;

final class ApiCreatorEmployeeInfoFirstSync extends HandlerFactory {
    @Override
    public final Handler create() {
        return new CommonAction99005();
    }
}
