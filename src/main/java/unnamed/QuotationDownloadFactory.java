package unnamed;

final class QuotationDownloadFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new QuotationFileLocator();
   }
}
