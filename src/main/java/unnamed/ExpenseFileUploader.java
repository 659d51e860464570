/*
 * Stores or clears the attachment of one expense from the uploaded bytes in data, and sets the
 * expense's attachment flag to match. The work runs inside denyAccess, after the id is checked
 * against the store size and the accounting closing time. allowedEmployeeIds passes through the
 * ids held by the context.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** @noinspection unused*/
public class ExpenseFileUploader extends AuthorizedCommand {

    public long expenseID;

    @Override
    public final long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }

    @Override
    public final ApiResponse denyAccess() {
        ExpenseStore store = ExpenseStore.getInstance();
        long id = expenseID;
        // Ids 0 through countExpenses()-1 pass; with 5 expenses, an id of 5 or -1 returns the
        // out-of-size result before any file is touched.
        if (id < 0 || store.countExpenses() <= id) {
            return BaseService.outOfSizeResult;
        }
        if (store.getTimestamp(id) < systemConfig.accountingPeriodClosingTime)
            return BaseService.closingTimeResult;
        // Null or empty data means removal: the file is deleted and the flag cleared.
        if (data == null || data.length == 0) {
            new File(store.getAttachmentPath(id)).delete();
            store.setHasAttachment(id, false);
        } else {
            try {
                // CREATE with TRUNCATE_EXISTING fully replaces a prior attachment, and the flag is
                // set only after the write returns without an IOException.
                Files.write(Paths.get(store.getAttachmentPath(id)), data,
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
                );
                store.setHasAttachment(id, true);
            } catch (IOException ex) {
                ex.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        return BaseService.successResult;
    }
}
