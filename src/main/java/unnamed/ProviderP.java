package unnamed;

final class ProviderP extends HandlerFactory {
    @Override
    public final Handler create() {
        return new GetEmployeeInfoVersion();
    }
}
