package unnamed;

final class QuotationUpdateMainFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new QuotationUpdate();
   }
}
