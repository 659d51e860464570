package unnamed;

final class QuotationCreateFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new QuotationCreate();
   }
}
