package unnamed;

final class ProposalApprovalFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalApproval();
   }
}
