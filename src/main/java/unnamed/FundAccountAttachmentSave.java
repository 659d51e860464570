package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class FundAccountAttachmentSave extends AuthorizedCommand {
    public int fundAccountID;

    @Override
    public final ApiResponse denyAccess() {
        FundAccountStore store = WorkflowTaskBase.ledgerStore;
        if (store.getFundAccount(fundAccountID) == null) return ResultCodes.notExistResult;
        // empty content removes the file
        if (fileContent == null || fileContent.length == 0) {
            store.setAttachmentFlag(fundAccountID, false);
            new File(store.attachmentPath(fundAccountID)).delete();
        } else try {
            Files.write(Paths.get(store.attachmentPath(fundAccountID)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            store.setAttachmentFlag(fundAccountID, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ResultCodes.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }
}
