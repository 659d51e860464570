/*
 * Writes or removes a supplier's document file and keeps the store's document flag in step with
 * it. The work runs in denyAccess, and the allowed employees come from context.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SupplierDocumentWriter extends AuthorizedCommand {
    public int supplierID;

    @Override
    public final ApiResponse denyAccess() {
        SupplierStore fundStore = FundTaskBase.fundStore;
        // Null or empty content means removal: the file is deleted and the document flag cleared.
        if (content == null || content.length == 0) {
            new File(fundStore.getDocumentPath(supplierID)).delete();
            fundStore.setHasDocument(supplierID, false);
        } else {
            try {
                // TRUNCATE_EXISTING makes a smaller document replace a larger one completely. The
                // flag is set only after the write succeeds, so an IOException leaves it
                // unchanged.
                Files.write(Paths.get(fundStore.getDocumentPath(supplierID)), content, StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING);
                fundStore.setHasDocument(supplierID, true);
            } catch (IOException e) {
                e.printStackTrace();
                return BaseService.exceptionResult;
            }
        }
        return BaseService.successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return context.allowedEmployeeIds;
    }
}
