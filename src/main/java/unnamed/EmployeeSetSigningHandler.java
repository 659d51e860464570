package unnamed;

final class EmployeeSetSigningHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseFileWriter();
    }
}
