/*
 * Writes or deletes a transaction's signed file through static ledger and file-path references. It
 * then records the acceptance time through setAcceptanceTimeNow, with a flag telling whether a
 * file now exists.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** @noinspection unused*/
public class TransactionFileWriter extends CommandBase {

    /**
     * Both statics must be assigned before execute runs, and every instance shares them.
     */
    public static Ledger ledger;
    public static FilePaths filePaths;
    public int transactionID;

    @Override
    public final Object execute(Request request) {
        int id = transactionID;
        FilePaths store = filePaths;
        File file;
        if (id <= 0 || ledger.countTransactions() <= id) {
            return BaseService.outOfSizeResult;
        }
        // The upload is refused with the timeout result once the transaction's signing timeout is
        // earlier than the current time.
        if (ledger.getSigningTimeout(id) < System.currentTimeMillis()) return BaseService.timeoutResult;
        // Empty data deletes the file and passes false; otherwise a truncating write is followed
        // by true, and an IOException returns the exception result without touching the ledger.
        if (data == null || data.length == 0) {
            file = new File(store.getTransactionPath(id));
            file.delete();
            ledger.setAcceptanceTimeNow(id, false);
        } else {
            try {
                Files.write(Paths.get(store.getTransactionPath(id)), data,
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
                );
                ledger.setAcceptanceTimeNow(id, true);
            } catch (IOException ex) {
                ex.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        return BaseService.successResult;
    }
}
