/*
 * Handler factory that returns a new SetExpenseSharingAccess on each create call.
 */
package unnamed;

final class ExpenseShareHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetExpenseSharingAccess();
    }
}
