package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** Saves the document (.qdoc) of a quarter-end closing; an empty body removes it. */
public class FundAccountDocumentSave extends AuthorizedCommand {
    public int id;

    @Override
    public final ApiResponse denyAccess() {
        QuarterEndClosingStore store = FundAccountFileSave.fundAccountStore;
        if (id <= 0 || store.countPages() <= id) return ResultCodes.outOfSizeResult;
        if (fileContent == null || fileContent.length == 0) {
            store.setClosingDocumentFlag(id, false);
            new File(store.documentPath(id)).delete();
        } else try {
            Files.write(Paths.get(store.documentPath(id)), fileContent, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
            store.setClosingDocumentFlag(id, true);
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
