/*
 * Returns the supplier's document File when it exists at the store's document path, and null
 * otherwise.
 */
package unnamed;

import java.io.File;

public class SupplierDocumentReader extends BaseService {
    public int supplierID;

    @Override
    public final Object execute(Request request) {
        File file = new File(FundTaskBase.fundStore.getDocumentPath(supplierID));
        return file.exists() ? file : null;
    }
}
