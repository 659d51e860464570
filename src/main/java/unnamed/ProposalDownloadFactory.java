package unnamed;

final class ProposalDownloadFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalFileLocator();
   }
}
