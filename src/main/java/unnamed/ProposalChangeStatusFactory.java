package unnamed;

final class ProposalChangeStatusFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalStatusSet();
   }
}
