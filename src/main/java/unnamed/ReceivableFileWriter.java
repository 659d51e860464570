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
        int _id = receivableID;
        if (_id <= 0 || store.countPages() <= _id) {
            return BaseService.outOfSizeResult;
        }
        if (content != null && content.length != 0) {
            try {
                Files.write(Paths.get(TransactionRequest.config.getContractPath(_id)),
                        content, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                store.setHasContract(_id, true);
            } catch (IOException e) {
                e.printStackTrace();
                return BaseService.exceptionResult;
            }
        } else {
            new File(TransactionRequest.config.getContractPath(_id)).delete();
            store.setHasContract(_id, false);
        }
        return BaseService.successResult;
    }
}
