/*
 * Answers with a File at the path indexStore gives for the requested transactionID.
 */
package unnamed;

import java.io.File;

/** @noinspection unused*/
public class TransactionSigningFile extends ReadRequestHandler {

    public int transactionID;

    @Override
    public final Object execute(Request request) {
        return new File(indexStore.getTransactionPath(transactionID));
    }
}
