/*
 * Turns a campaign ID into its configured file path and returns it as a File, without
 * range-checking the ID.
 */
package unnamed;

import java.io.File;

public class CampaignFileDownloadTask extends BaseService {
   public int campaignID;

   @Override
   public final Object execute(Request request) {
      return new File(BaseTask.sharedConfig.campaignFilePath(campaignID));
   }
}
