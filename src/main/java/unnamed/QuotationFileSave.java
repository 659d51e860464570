/*
 * Writes or removes a quotation's document and sets the store's active flag to match: true after a
 * write, false after a removal. IDs outside 1 to pages minus one yield outOfSizeResult, and
 * allowed IDs come from context.lockIds.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class QuotationFileSave extends AuthorizedCommand {
    public int quotationID;

    @Override
    public final ApiResponse denyAccess() {
        QuotationStore store = ProposalBase.quotationStore;
        if (quotationID <= 0 || store.countPages() <= quotationID) return ResultCodes.outOfSizeResult;
        // empty content removes the file
        if (fileContent == null || fileContent.length == 0) {
            new File(store.getFilePath(quotationID)).delete();
            store.setActive(quotationID, false);
        } else try {
            Path filePath = Paths.get(store.getFilePath(quotationID));
            Files.write(filePath, fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            // Set only once Files.write returns, so a failed write leaves the flag unchanged and
            // returns exceptionResult.
            store.setActive(quotationID, true);
        } catch (IOException e) {
            e.printStackTrace();
            return ResultCodes.exceptionResult;
        }
        return ResultCodes.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return context.lockIds;
    }
}
