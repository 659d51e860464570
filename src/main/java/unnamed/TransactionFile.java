/*
 * Returns a File at the configured path for transactionID; existence is not checked.
 */
package unnamed;

import java.io.File;

public class TransactionFile extends BaseService {

    public int transactionID;

    @Override
    public final Object execute(final Request request) {

        return new File(TransactionRequest.config.transactionPath(transactionID));
    }
}
