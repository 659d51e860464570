package unnamed;

final class ProposalAcceptFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalAcceptance();
   }
}
