/*
 * Returns the supplier's avatar File at the store's attachment path, or notFoundResult when no
 * file exists there.
 */
package unnamed;

import java.io.File;

public final class SupplierAvatarReader extends BaseService {
    public int supplierID;

    @Override
    public final Object execute(Request request) {
        File file = new File(FundTaskBase.fundStore.getAttachmentPath(supplierID));
        return file.exists() ? file : notFoundResult;
    }
}
