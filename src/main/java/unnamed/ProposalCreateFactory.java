/*
 * Builds a new ProposalCreate handler on each call.
 */
package unnamed;

final class ProposalCreateFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalCreate();
   }
}
