/*
 * Builds a new ProposalFileLocator handler on each call.
 */
package unnamed;

final class ProposalDownloadFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new ProposalFileLocator();
   }
}
