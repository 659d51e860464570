/*
 * Saves or removes a transaction's attachment file and mirrors the result in the ledger's
 * attachment flag. The id must be from 1 to countTransactions()-1. The closing-time check here
 * applies to every caller, with no exemption for privileged sessions.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TransactionAttachmentFileWriter extends FileWriteBase {

    public int transactionID;


    @Override
    public final ApiResponse saveFile() {
        int id = transactionID;
        if (id <= 0 || transactionStore.countTransactions() <= id) {
            return BaseService.outOfSizeResult;
        }
        if(transactionStore.getTimestamp(id) < systemConfig.accountingPeriodClosingTime) return BaseService.closingTimeResult;
        // Empty data deletes the file and clears the flag. Otherwise the bytes are written with
        // truncation, so a shorter upload leaves no trailing old content, and the flag is set only
        // after a successful write.
        if (data == null || data.length == 0) {
            new File(filePaths.getAttachmentPath(id)).delete();
            transactionStore.setHasAttachment(id, false);
        } else {
            try {
                Files.write(Paths.get(filePaths.getAttachmentPath(id)), data,
                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING
                );
                transactionStore.setHasAttachment(id, true);
            } catch (IOException ex) {
                ex.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        return BaseService.successResult;
    }
}
