/*
 * Creates a new CampaignFileDownloadTask on each create() call, for the job-description get route.
 */
package unnamed;

final class JobDescriptionGetFactory extends HandlerFactory {
   @Override
   public final Handler create() {
      return new CampaignFileDownloadTask();
   }
}
