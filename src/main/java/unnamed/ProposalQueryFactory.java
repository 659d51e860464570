/*
 * Builds a new ProposalLoader handler on each call.
 */
package unnamed;

final class ProposalQueryFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalLoader();
   }
}
