/*
 * Returns a File for the attachment path indexStore gives for transactionID, for the caller to
 * read.
 */
package unnamed;

import java.io.File;

public class TransactionAttachmentFile extends ReadRequestHandler {

    public int transactionID;

    @Override
    public final Object execute(Request request) {
        return new File(indexStore.getAttachmentPath(transactionID));
    }
}
