/*
 * Writes or removes a proposal's attachment and keeps the store's attachment flag in step, with
 * allowed IDs taken from context.lockIds. IDs outside 1 to pages minus one give outOfSizeResult.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ProposalFileSave extends AuthorizedCommand {
    public int proposalID;

    @Override
    public final long[] allowedEmployeeIds() {
        return context.lockIds;
    }

    @Override
    public final ApiResponse denyAccess() {
        ProposalStore store = ProposalBase.proposalStore;
        if (proposalID <= 0 || store.countPages() <= proposalID) return ResultCodes.outOfSizeResult;
        // empty content removes the attachment
        if (fileContent == null || fileContent.length == 0) {
            // The file is deleted before the flag is cleared; a missing file only makes delete
            // return false, which is ignored.
            new File(store.getRecordPath(proposalID)).delete();
            store.setHasAttachment(proposalID, false);
        } else try {
            Path filePath = Paths.get(store.getRecordPath(proposalID));
            Files.write(filePath, fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // Reached only after a successful write, so on IOException the flag stays as it was.
            store.setHasAttachment(proposalID, true);
        } catch (IOException e) {
            e.printStackTrace();
            return ResultCodes.exceptionResult;
        }
        return ResultCodes.successResult;
    }
}
