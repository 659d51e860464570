/*
 * Returns the supplier's payment-info File when it exists at the store's payload path, and null
 * otherwise.
 */
package unnamed;

import java.io.File;

public class SupplierPayInfoReader extends BaseService {
    public int supplierID;

    @Override
    public final Object execute(Request request) {
        File file = new File(FundTaskBase.fundStore.getPayloadPath(supplierID));
        return file.exists() ? file : null;
    }
}
