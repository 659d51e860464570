/*
 * Hands out a fresh SetExpenseProposal handler on each create call.
 */
package unnamed;

final class SetExpenseProposalFactory extends HandlerFactory {
	@Override
	public final Handler create() {
		return new SetExpenseProposal();
	}
}
