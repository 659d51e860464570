/*
 * Builds a new ProposalFileSave handler on each call.
 */
package unnamed;

final class ProposalUploadFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalFileSave();
   }
}
