/*
 * Builds a new ProposalAcceptance handler on each call.
 */
package unnamed;

final class ProposalAcceptFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalAcceptance();
   }
}
