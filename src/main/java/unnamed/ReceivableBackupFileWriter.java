package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class ReceivableBackupFileWriter extends AuthorizedCommand {

    public int receivableID;

    @Override
    public long[] allowedEmployeeIds() {
        return context.allowedIds;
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
                Files.write(Paths.get(TransactionRequest.receivableFiles.getBackupPath(id)),
                        content, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                store.writeBoolean(id, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            new File(TransactionRequest.receivableFiles.getBackupPath(id)).delete();
            store.writeBoolean(id, false);
        }
        return BaseService.successResult;
    }
}
