package unnamed;

final class ProposalUploadFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new ProposalFileSave();
   }
}
