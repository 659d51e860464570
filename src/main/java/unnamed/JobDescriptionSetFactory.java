/*
 * Creates a new UploadHtmlTask on each create() call, for the job-description set route.
 */
package unnamed;

final class JobDescriptionSetFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new UploadHtmlTask();
   }
}
