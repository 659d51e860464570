/*
 * Replaces or removes a receivable's contract file and keeps the store's contract flag in step:
 * non-empty content is written and the flag set, while empty or null content deletes the file and
 * clears the flag.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ReceivableFileWriter extends AuthorizedCommand {

    public int receivableID;

    @Override
    public long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }

    @Override
    public ApiResponse denyAccess() {
        ReceivableStore store = TransactionRequest.receivableStore;
        int id = receivableID;
        if (id <= 0 || store.countPages() <= id) {
            return BaseService.outOfSizeResult;
        }
        if (content != null && content.length != 0) {
            try {
                // TRUNCATE_EXISTING stops older, longer content from surviving past the new bytes;
                // the flag is set only after the write succeeds.
                Files.write(Paths.get(TransactionRequest.config.getContractPath(id)),
                        content, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                store.setHasContract(id, true);
            } catch (IOException e) {
                e.printStackTrace();
                return BaseService.exceptionResult;
            }
        } else {
            new File(TransactionRequest.config.getContractPath(id)).delete();
            store.setHasContract(id, false);
        }
        return BaseService.successResult;
    }
}
