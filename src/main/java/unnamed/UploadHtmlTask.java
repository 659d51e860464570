/*
 * Stores or removes a campaign's job-description file and keeps the campaign store's
 * job-description flag in step with it. The work runs in denyAccess, and allowedEmployeeIds
 * reports context.employeeIds. A null fileContent means delete; otherwise the content is written
 * to the path from BaseTask.sharedConfig.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UploadHtmlTask extends AuthorizedCommand {
   public int campaignID;

   @Override
   public final long[] allowedEmployeeIds() {
      return context.employeeIds;
   }

   @Override
   public final ApiResponse denyAccess() {
      CampaignStore campaignStore = BaseTask.campaignStore;
      // Valid IDs are 1..countPages()-1. With 10 pages, ID 10 returns outOfSizeResult before any
      // file is touched.
      if (campaignID <= 0 || campaignStore.countPages() <= campaignID) return BaseService.outOfSizeResult;
      String filePath = BaseTask.sharedConfig.campaignFilePath(campaignID);
      if (fileContent == null) {
         // The flag is cleared before deleting, and the boolean result of delete() is ignored, so
         // a file that is already gone still ends in successResult.
         campaignStore.setIsJobDescription(campaignID, false);
         (new File(filePath)).delete();

      } else {
         try {
            // CREATE with TRUNCATE_EXISTING replaces any earlier file content instead of appending
            // to it.
            Files.write(Paths.get(filePath), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // The flag is set only after the write succeeds, so an IOException leaves it unchanged
            // and returns exceptionResult.
            campaignStore.setIsJobDescription(campaignID, true);
         } catch (IOException e) {
            e.printStackTrace();
            return BaseService.exceptionResult;
         }

      }
      return BaseService.successResult;
   }
}
