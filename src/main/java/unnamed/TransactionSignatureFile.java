/*
 * Returns a File at the configured signature path for transactionID; existence is not checked.
 */
package unnamed;

import java.io.File;

public class TransactionSignatureFile extends BaseService {

    public int transactionID;

    @Override
    public final Object execute(final Request request) {

        return new File(TransactionRequest.config.signaturePath(transactionID));
    }
}
