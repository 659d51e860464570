/*
 * Builds a new QuotationApproval handler on each call.
 */
package unnamed;

final class QuotationReviewFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new QuotationApproval();
   }
}
