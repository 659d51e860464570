/*
 * Reads a collection, then the contract named by its receivableID, then the employee named by the
 * contract's collectEmployeeID, and returns them in one map. The contract's password is set to
 * null and only borrower, name, description and code are passed on.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CollectionDetailQuery extends PasswordProtectedRequest {

    public int collectionID;

    @Override
    public final Object execute(final Request request) {

        // IDs from 1 to countPages() minus 1 are accepted; e.g. with 10 pages, 9 passes and 10 is
        // rejected.
        if (collectionID <= 0 
            || collectionStore.countPages() <= collectionID) {
            
            return invalidResult;
        }

        final CollectionRecord col = collectionStore.readCollection(collectionID);
        final ContractRecord contract = receivableStore.loadReceivable(col.receivableID);
        contract.accessPassword = null;

        final Map<String, Object> con = new HashMap<>();
        con.put("borrower", contract.borrower);
        con.put("contractName", contract.contractName);
        con.put("description", contract.description);
        con.put("contractCode", contract.contractCode);

        final EmployeeRecord employeeRecord = new EmployeeRecord();
        employeeDb.readEmployee(contract.collectEmployeeID, employeeRecord);

        final Map<String, Object> map = new HashMap<>();
        map.put("collection", col);
        map.put("contract", con);

        // An employee record left with ID 0 is not added to the reply.
        if (employeeRecord.employeeID != 0) {

            map.put("employeeInfo", employeeRecord);
        }

        final ApiResponse response = new ApiResponse(1);
        response.data = map;

        return response;
    }
}
