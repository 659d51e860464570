package unnamed;

final class ProposalSetQuotationFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalQuotationSet();
   }
}
