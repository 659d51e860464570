package unnamed;

/** Serves an employee's avatar. */
final class EmployeeAvatarService extends HandlerFactory {
    @Override
    public final Handler create() {
        return new EmployeeImageFile(false);
    }
}
