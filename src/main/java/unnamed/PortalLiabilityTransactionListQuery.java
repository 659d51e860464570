/*
 * Answers a password-checked view of one liability: its contract, the transactions listed in its
 * index entry, and the distinct accountants of those transactions. Before anything is loaded, the
 * id must be in range, the access level must have bit 2 set, and the password must match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class PortalLiabilityTransactionListQuery extends ReadRequestHandler {

    public int liabilityID;
    public String password;

    @Override
    public final Object execute(Request request){
        // Valid ids run from 1 to countPages()-1, so with 10 pages an id of 10 is out of size.
        if (this.liabilityID <= 0|| this.liabilityStore.countPages() <= this.liabilityID)
            return outOfSizeResult;

        boolean isBusiness = (this.liabilityStore.getAccessLevel(this.liabilityID) & 2) == 2;
        if(!isBusiness)
            return unauthorizedResult;
        String liabilityPassword = this.liabilityStore.getAccessPassword(this.liabilityID);

        // A missing or empty password passes only when the stored one is null or empty; a given
        // one must equal it exactly.
        if(this.password == null || this.password.isEmpty())
        {
            if(liabilityPassword != null &&!liabilityPassword.isEmpty())
                return unauthorizedResult;
        }
        else {
            if(!this.password.equals(liabilityPassword))
                return unauthorizedResult;
        }

        // A set is used so that an accountant shared by several transactions is read only once.
        HashSet<Integer> employeeIDs = new HashSet<>();
        ArrayList<LedgerRecord> transactions = new ArrayList<>();

        int[] rec = ByteCodec.decodeIntArray(this.indexStore.getLiabilityTransactionsPath(this.liabilityID));
        if(!(rec == null || rec.length == 0)){
            LedgerRecord tr;
            for (int d:rec){
                tr = this.transactionStore.loadTransaction(d);
                if(tr == null)
                    continue;
                transactions.add(tr);
                employeeIDs.add(tr.accountantID);
            }
        }
        ArrayList<EmployeeRecord> employeeRecords = new ArrayList<>();
        EmployeeRecord employeeRecord;
        for (Integer id :employeeIDs){
            employeeRecord = new EmployeeRecord();
            this.employeeDb.readEmployee(id,employeeRecord);
            // An employeeID of 0 after the read marks a missing employee, who is left out.
            if(employeeRecord.employeeID == 0)
                continue;
            employeeRecords.add(employeeRecord);
        }
        HashMap result = new HashMap();

        result.put("contract", this.liabilityStore.loadLiability(this.liabilityID));
        result.put("transaction", transactions);
        result.put("employeeInfo",employeeRecords);

        ApiResponse pong;

        (pong = new ApiResponse(1)).data = result;
        return pong;
    }

}
