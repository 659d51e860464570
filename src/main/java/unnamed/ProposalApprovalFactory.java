/*
 * Builds a new ProposalApproval handler on each call.
 */
package unnamed;

final class ProposalApprovalFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalApproval();
   }
}
