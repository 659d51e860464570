/*
 * Saves or deletes a transaction's signature file and sets its attachment flag to match. The work
 * runs in denyAccess, whose return value is the result. An ID outside 1 to countPages() minus 1
 * gives invalidResult; empty content deletes the file and clears the flag, while other content
 * overwrites it and sets the flag. allowedEmployeeIds returns the context's list.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TransactionSignatureUpload extends AuthorizedCommand {

    public int transactionID;

    @Override
    public final long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }

    @Override
    public final ApiResponse denyAccess() {

        if (transactionID <= 0 || TransactionRequest.transactionStore.countPages() <= transactionID) {

            return invalidResult;
        }

        if (content == null || content.length == 0) {

            new File(TransactionRequest.config.signaturePath(transactionID)).delete();
            TransactionRequest.transactionStore.setHasAttachment(transactionID, false);
        } else {

            try {

                Files.write(
                    Paths.get(TransactionRequest.config.signaturePath(transactionID)),
                    content,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);

                // The flag is set only after the write succeeds; an IOException leaves it
                // unchanged.
                TransactionRequest.transactionStore.setHasAttachment(transactionID, true);
            } catch (IOException ex) {

                ex.printStackTrace();
                return exceptionResult;
            }
        }

        return successResult;
    }
}
