/*
 * Handler factory that returns a new ExpenseFile on each create call.
 */
package unnamed;

final class ExpenseEmployeeSigningGetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseFile();
    }
}
