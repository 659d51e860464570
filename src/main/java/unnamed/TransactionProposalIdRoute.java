/*
 * Each create() call returns a new SetTransactionProposal, the handler for the set-proposalID
 * path.
 */
package unnamed;

final class TransactionProposalIdRoute extends HandlerFactory {
    @Override
    public final Handler create() {
        return new SetTransactionProposal();
    }
}
