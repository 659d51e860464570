package unnamed;

final class QuotationReviewFactory extends HandlerFactory {
   @Override
   public final Handler createAction() {
      return new QuotationApproval();
   }
}
