/*
 * Builds a new ProposalUpdate handler on each call.
 */
package unnamed;

final class ProposalUpdateFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalUpdate();
   }
}
