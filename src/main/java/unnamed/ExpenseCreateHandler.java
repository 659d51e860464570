/*
 * Handler factory that returns a new ExpenseCreate on each create call.
 */
package unnamed;

final class ExpenseCreateHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseCreate();
    }
}
