/*
 * Returns a new SetExpenseDeadline on every create call.
 */
package unnamed;

final class SupplierSigningTimeoutHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetExpenseDeadline();
    }
}
