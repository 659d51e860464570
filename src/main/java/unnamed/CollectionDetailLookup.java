/*
 * Returns one collection together with a reduced view of its contract and, when one is found, the
 * contract's collecting employee. The collection is read by ID, its receivableID selects the
 * contract, and the contract's collectEmployeeID selects the employee. The contract's password is
 * cleared and only four of its fields are copied into the reply.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CollectionDetailLookup extends PasswordProtectedRequest {
   
    public int collectionID;

    @Override
    public final Object execute(final Request request) {

        // Valid IDs run from 1 to countPages() minus 1; 0 and anything higher get invalidResult.
        if (collectionID <= 0 
            || collectionStore.countPages() <= collectionID) {
            
            return invalidResult;
        }

        final CollectionRecord col = collectionStore.readCollection(collectionID);
        final ContractRecord con = receivableStore.loadReceivable(col.receivableID);
        con.accessPassword = null;

        final Map<String, Object> contract = new HashMap<>();
        contract.put("borrower", con.borrower);
        contract.put("contractName", con.contractName);
        contract.put("description", con.description);
        contract.put("contractCode", con.contractCode);

        final EmployeeRecord employeeRecord = new EmployeeRecord();
        employeeDb.readEmployee(con.collectEmployeeID, employeeRecord);

        final Map<String, Object> response = new HashMap<>();
        response.put("collection", col);
        response.put("contract", contract);

        // An employeeID still 0 after the read means no employee was filled in, so "employeeInfo"
        // is left out.
        if (employeeRecord.employeeID != 0) {

            response.put("employeeInfo", employeeRecord);
        }

        final ApiResponse serviceResponse = new ApiResponse(1);
        serviceResponse.data = response;

        return serviceResponse;
    }
}
