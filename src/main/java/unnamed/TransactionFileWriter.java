package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/** @noinspection unused*/
public class TransactionFileWriter extends CommandBase {

    public static Ledger ledger;
    public static FilePaths filePaths;
    public int transactionID;

    @Override
    public final Object execute(Request request) {
        int i = transactionID;
        FilePaths store = filePaths;
        File file;
        if (i <= 0 || ledger.countTransactions() <= i) {
            return BaseService.outOfSizeResult;
        }
        if (ledger.getSigningTimeout(i) < System.currentTimeMillis()) return BaseService.timeoutResult;
        if (data == null || data.length == 0) {
            file = new File(store.getTransactionPath(i));
            file.delete();
            ledger.setAcceptanceTimeNow(i, false);
        } else {
            try {
                Files.write(Paths.get(store.getTransactionPath(i)), data,
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
                );
                ledger.setAcceptanceTimeNow(i, true);
            } catch (IOException ex) {
                ex.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        return BaseService.successResult;
    }
}
