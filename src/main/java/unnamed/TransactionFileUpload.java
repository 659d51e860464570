/*
 * Saves or deletes a transaction's uploaded file and marks its signing time in the transaction
 * table. The ID must be positive and its signing timeout not yet passed. Null or empty content
 * deletes the file and marks with false; other content overwrites the file and marks with true. An
 * IOException prints its trace and returns exceptionResult without marking.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TransactionFileUpload extends FileUploadBase {

    public int transactionID;

    @Override
    public final Object execute(final Request request) {

        if (transactionID <= 0) {

            return invalidResult;
        }

        final TransactionTable tt = TransactionRequest.transactionStore;
        if (tt.getSigningTimeout(transactionID) < System.currentTimeMillis()) {

            return timeoutResult;
        }

        if (content == null || content.length == 0) {

            new File(TransactionRequest.config.transactionPath(transactionID)).delete();
            tt.markSigningTime(transactionID, false);
        } else {

            try {

                Files.write(
                    Paths.get(TransactionRequest.config.transactionPath(transactionID)),
                    content,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);

                tt.markSigningTime(transactionID, true);
            } catch (IOException ex) {

                ex.printStackTrace();
                return exceptionResult;
            }
        }

        return successResult;
    }
}
