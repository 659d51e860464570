/*
 * Builds a new ProposalStatusSet handler on each call.
 */
package unnamed;

final class ProposalChangeStatusFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalStatusSet();
   }
}
