/*
 * Answers a password-checked view of one transaction with its contract and, when found, its
 * accountant. The transaction id is range-checked and its liability looked up. The password is
 * then compared as in the liability list query, and bit 2 of the liability's access level is
 * required.
 */
package unnamed;

import java.util.HashMap;

public class PortalTransactionDetailQuery extends ReadRequestHandler {

    public int transactionID;
    public String password;

    @Override
    public final Object execute(Request request) {
        // Only ids from 1 to countPages()-1 pass.
        if (this.transactionID <= 0 || this.transactionStore.countPages() <= this.transactionID)
            return outOfSizeResult;

        int liabilityIndex = this.transactionStore.getLiabilityID(this.transactionID);
        // A liability id of -1 ends the request with wrongResult.
        if (liabilityIndex == -1)
            return wrongResult;
        String liabilityPassword = this.liabilityStore.getAccessPassword(liabilityIndex);
        if (this.password == null || this.password.isEmpty()) {
            if (liabilityPassword != null && !liabilityPassword.isEmpty())
                return unauthorizedResult;
        } else {
            if (!this.password.equals(liabilityPassword))
                return unauthorizedResult;
        }

        LedgerRecord transactionRecord = this.transactionStore.loadTransaction(this.transactionID);

        boolean isFinancial = (this.liabilityStore.getAccessLevel(transactionRecord.liabilityID) & 2) == 2;
        if(!isFinancial)
            return unauthorizedResult;
        HashMap result = new HashMap();
        result.put("contract", this.liabilityStore.loadLiability(liabilityIndex));
        result.put("transaction", transactionRecord);

        EmployeeRecord acc = new EmployeeRecord();
        this.employeeDb.readEmployee(transactionRecord.accountantID,acc);
        // When no accountant is found, the employeeInfo key is left out rather than set to null.
        if(acc.employeeID != 0)
            result.put("employeeInfo",acc);

        ApiResponse pong;

        (pong = new ApiResponse(1)).data = result;
        return pong;
    }

}
