package unnamed;

final class EmployeeGetSigningHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseFile();
    }
}
