/*
 * Gives the handler factory for expense updates, building a new ExpenseUpdate on each create()
 * call.
 */
package unnamed;

final class ExpenseUpdateHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseUpdate();
    }
}
