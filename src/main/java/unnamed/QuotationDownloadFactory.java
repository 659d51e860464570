/*
 * Builds a new QuotationFileLocator handler on each call.
 */
package unnamed;

final class QuotationDownloadFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new QuotationFileLocator();
   }
}
