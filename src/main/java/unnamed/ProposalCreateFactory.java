package unnamed;

final class ProposalCreateFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalCreate();
   }
}
