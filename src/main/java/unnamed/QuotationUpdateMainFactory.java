/*
 * Builds a new QuotationUpdate handler on each call.
 */
package unnamed;

final class QuotationUpdateMainFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new QuotationUpdate();
   }
}
