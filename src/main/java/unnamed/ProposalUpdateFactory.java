package unnamed;

final class ProposalUpdateFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalUpdate();
   }
}
