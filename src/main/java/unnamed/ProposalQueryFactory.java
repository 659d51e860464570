package unnamed;

final class ProposalQueryFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalLoader();
   }
}
