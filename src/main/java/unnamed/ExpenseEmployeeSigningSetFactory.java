/*
 * Handler factory that returns a new ExpenseFileWriter on each create call.
 */
package unnamed;

final class ExpenseEmployeeSigningSetFactory extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseFileWriter();
    }
}
