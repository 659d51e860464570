/*
 * Looks up suppliers by ID, removing duplicates first, and returns an array with one slot per
 * distinct ID.
 */
package unnamed;

import java.util.Arrays;

public class SupplierListLoader extends BaseService {
    public static SupplierStore supplierStore;
    public int[] listSupplierID;

    @Override
    public final Object execute(Request request) {
        if (listSupplierID == null || listSupplierID.length == 0) {
            return invalidResult;
        } else {
            ApiResponse response = new ApiResponse(1);

            // For {3, 3, 5} this gives {3, 5}, so slot i matches ids[i], not the request's
            // position.
            int[] ids = Arrays.stream(listSupplierID).distinct().toArray();
            Supplier[] listSuppliers = new Supplier[ids.length];
            // Valid IDs run from pageCount inclusive to countPages exclusive.
            int start = supplierStore.pageCount;
            long end = supplierStore.countPages();
            // IDs outside the stored range are left as null
            for (int i = 0; i < ids.length; i++) {
                if (start <= ids[i] && ids[i] < end) {
                    listSuppliers[i] = supplierStore.readSupplier(ids[i]);
                }
            }
            response.data = listSuppliers;
            return response;
        }
    }

    @Override
    public final void initDefaults(Request request) {
        listSupplierID = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    }
}
