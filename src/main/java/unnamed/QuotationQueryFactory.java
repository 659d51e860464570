/*
 * Builds a new QuotationListFetch handler on each call.
 */
package unnamed;

final class QuotationQueryFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new QuotationListFetch();
   }
}
