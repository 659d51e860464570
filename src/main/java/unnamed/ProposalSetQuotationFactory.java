/*
 * Supplies a HandlerFactory whose create call returns a new ProposalQuotationSet on each
 * invocation.
 */
package unnamed;

final class ProposalSetQuotationFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalQuotationSet();
   }
}
