/*
 * Returns a transaction and its sales employee's record once the transaction's receivable allows
 * access through bit 0x02 and the password matches. The transaction must be read before the check,
 * because the receivable ID comes from it; a missing transaction gives nullResult.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TransactionDetailWithSecondaryPassword extends PasswordProtectedRequest {

    public int transactionID;
    public String password;
    public int index;

    @Override
    public final Object execute(final Request request) {

        // IDs from 0 to countPages() minus 1 pass this check.
        if (transactionID < 0
            || transactionStore.countPages() <= transactionID) {

            return invalidResult;
        }

        final TransactionRecord tr = transactionStore.readTransaction(transactionID);
        if (tr == null) {

            return nullResult;
        }

        int savedReceivableKey = tr.receivableID;

        byte flags = receivableStore.getAccessLevel(savedReceivableKey);
        // A level of 2 or 3 passes; 0 or 1 gives permissionDeniedResult.
        if ((flags & 0x02) != 2) {

            return permissionDeniedResult;
        }

        String savedPassword = receivableStore.getAccessPassword(savedReceivableKey);

        if (isBlank(password)) {

            if (!isBlank(savedPassword)) {

                return unauthorizedResult;
            }

        } else if (!password.equals(savedPassword)) {

            return unauthorizedResult;
        }

        final EmployeeRecord employeeRecord = new EmployeeRecord();
        employeeDb.readEmployee(tr.salesEmployeeID, employeeRecord);

        final Map<String, Object> map = new HashMap<>();
        map.put("transaction", tr);
        // employeeInfo is sent even when the read left the record empty.
        map.put("employeeInfo", employeeRecord);
        final ApiResponse response = new ApiResponse(1);
        response.data = map;

        return response;
    }
}
