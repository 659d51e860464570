/*
 * Handler factory that returns a new ExpenseListFetch on each create call.
 */
package unnamed;

final class ExpenseQueryHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseListFetch();
    }
}
