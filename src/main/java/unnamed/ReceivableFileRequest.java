/*
 * Resolves the configured contract path for receivableID and returns it as a File object.
 */
package unnamed;

import java.io.File;

public class ReceivableFileRequest extends BaseService {

    public int receivableID;

    @Override
    public Object execute(Request request) {
        return new File(TransactionRequest.config.getContractPath(receivableID));
    }
}
