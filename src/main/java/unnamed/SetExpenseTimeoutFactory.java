/*
 * Hands out a fresh SetExpenseTimeout handler on each create call.
 */
package unnamed;

final class SetExpenseTimeoutFactory extends HandlerFactory {
	@Override
	public final Handler create() {
		return new SetExpenseTimeout();
	}
}
