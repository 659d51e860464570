/*
 * Stores or removes the ".ss" side file of an expense and sets or clears its accepted time to
 * match. The upload body comes from the inherited data field.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** @noinspection unused*/
public class ExpenseSupplierSigningFileWriter extends CommandBase {

    public long expenseID;

    @Override
    public final Object execute(Request request) {
        ExpenseStore store = ExpenseTaskBase.expenseStore;
        // The record time at offset 124 is compared with the closing time, and records from before
        // it are locked.
        if(store.getTimestamp(expenseID) < systemConfig.accountingPeriodClosingTime)
        return BaseService.closingTimeResult;
        // After the acceptance deadline stored in the record, the upload is refused.
        if (System.currentTimeMillis() > store.getAcceptanceTime(expenseID)) return BaseService.timeoutResult;
        long id = expenseID;
        if (0 <= id && store.countExpenses() > id) {
            final byte[] data = this.data;
            File file;
            // A null or empty body deletes the file and stores 0 as the accepted time, and the
            // result of the delete is not checked.
            if (data == null || data.length == 0) {
                file = new File(store.getSignedPath(id));
                file.delete();
                store.setAcceptedNow(id, false);
            } else {
                try {
                    // CREATE with TRUNCATE_EXISTING replaces any earlier file whole, and the time
                    // is stamped only after the write succeeds.
                    Files.write(Paths.get(store.getSignedPath(id)), data,
                            StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
                    );
                    store.setAcceptedNow(id, true);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return BaseService.exceptionResult;
                }
            }
            return BaseService.successResult;
        }
        return BaseService.outOfSizeResult;
    }
}
