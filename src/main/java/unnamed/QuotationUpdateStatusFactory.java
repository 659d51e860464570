package unnamed;

final class QuotationUpdateStatusFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new QuotationStatusSet();
   }
}
