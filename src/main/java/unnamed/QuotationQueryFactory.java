package unnamed;

final class QuotationQueryFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new QuotationListFetch();
   }
}
