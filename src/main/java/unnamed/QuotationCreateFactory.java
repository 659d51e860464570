/*
 * Builds a new QuotationCreate handler on each call.
 */
package unnamed;

final class QuotationCreateFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new QuotationCreate();
   }
}
