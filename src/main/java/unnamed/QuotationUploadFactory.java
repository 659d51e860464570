/*
 * Builds a new QuotationFileSave handler on each call.
 */
package unnamed;

final class QuotationUploadFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new QuotationFileSave();
   }
}
