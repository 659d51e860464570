/*
 * Stores or clears the attachment of one submit fund and keeps the store's attachment flag in step
 * with the file at basePath plus id. The work runs in denyAccess. allowedEmployeeIds returns the
 * two Codec entries shown. Empty content removes the file, and other content replaces it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SubmitFundAttachmentSave extends AuthorizedCommand {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    public int submitfundID;

    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final long[] allowedEmployeeIds() {
        return new long[] {Codec.P30, Codec.P36};
    }
    @Override
    public final ApiResponse denyAccess() {
        // Ids must be at least 1 and below countPages: with 10 pages, ids 1 to 9 pass, and any
        // other id returns the invalid result.
        if (submitfundID > 0 && SubmitFundTaskBase.submitFundStore.countPages() > submitfundID) {
            if (content == null || content.length == 0) {
                // For null or empty content the flag is cleared first, then the file is deleted.
                SubmitFundTaskBase.submitFundStore.setAttachmentFlag(submitfundID, false);
                File nullFile = new File(SubmitFundTaskBase.submitFundStore.basePath + submitfundID);
                nullFile.delete();
            } else {
                try {
                    // CREATE with TRUNCATE_EXISTING replaces an older, longer attachment
                    // completely instead of leaving its old tail behind.
                    Files.write(Paths.get(SubmitFundTaskBase.submitFundStore.basePath + submitfundID) , content , StandardOpenOption.CREATE , StandardOpenOption.TRUNCATE_EXISTING);
                    // The flag is set only after the write succeeds, so an IOException returns the
                    // exception result and leaves the flag unchanged.
                    SubmitFundTaskBase.submitFundStore.setAttachmentFlag(submitfundID , true);
                } catch (IOException e) {
                    e.printStackTrace();
                    return BaseService.exceptionResult;
                }
            }
            return BaseService.successResult;
        }
        return BaseService.invalidResult;
    }
}
