/*
 * Builds a new QuotationStatusSet handler on each call.
 */
package unnamed;

final class QuotationUpdateStatusFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new QuotationStatusSet();
   }
}
