package unnamed;

final class ApiCreatorC extends HandlerFactory {
    @Override
    public final Handler create() {
        return new GetEmployeeInfo();
    }
}
