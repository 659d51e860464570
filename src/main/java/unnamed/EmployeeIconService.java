package unnamed;

/** Serves an employee's icon. */
final class EmployeeIconService extends HandlerFactory {
    @Override
    public final Handler create() {
        return new EmployeeImageFile(true);
    }
}
