package unnamed;

final class QuotationUploadFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new QuotationFileSave();
   }
}
