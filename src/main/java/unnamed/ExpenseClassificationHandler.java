/*
 * Handler factory that returns a new ExpenseTypeSaver on each create call.
 */
package unnamed;

final class ExpenseClassificationHandler extends HandlerFactory {
    @Override
    public final Handler create() {
        return new ExpenseTypeSaver();
    }
}
