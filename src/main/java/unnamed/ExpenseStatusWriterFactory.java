/*
 * Hands out a fresh ExpenseStatusWriter handler on each create call.
 */
package unnamed;

final class ExpenseStatusWriterFactory extends HandlerFactory {
	@Override
	public final Handler create() {
		return new ExpenseStatusWriter();
	}
}
