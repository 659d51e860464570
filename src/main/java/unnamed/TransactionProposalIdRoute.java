package unnamed;

final class TransactionProposalIdRoute extends HandlerFactory {
    @Override
    public final Handler createHandler() {
        // Every set-proposalID request gets a new SetTransactionProposal handler.
        return new SetTransactionProposal();
    }
}
