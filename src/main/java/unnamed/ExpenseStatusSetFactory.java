/*
 * Hands out a fresh ExpenseStatusSet handler on each create call.
 */
package unnamed;

final class ExpenseStatusSetFactory extends HandlerFactory {
	@Override
	public final Handler create() {
		return new ExpenseStatusSet();
	}
}
