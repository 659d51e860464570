/*
 * Factory whose create call returns a new ExpenseDetailLoader handler.
 */
package unnamed;

final class ExpenseAccessHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseDetailLoader();
    }
}
