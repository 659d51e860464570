/*
 * Resolves the configured backup path for receivableID and returns it as a File object.
 */
package unnamed;

import java.io.File;

public class ReceivableBackupFileRequest extends BaseService {

    public int receivableID;

    @Override
    public Object execute(Request request) {
        return new File(TransactionRequest.config.getBackupPath(receivableID));
    }
}
