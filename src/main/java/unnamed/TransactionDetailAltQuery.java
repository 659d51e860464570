package unnamed;

import java.util.HashMap;

public class TransactionDetailAltQuery extends ReadRequestHandler {

    public int transactionID;
    public String password;

    @Override
    public final Object execute(Request request) {
        if (this.transactionID <= 0 || this.transactionStore.countPages() <= this.transactionID)
            return outOfSizeResult;

        int liabilityIndex = this.transactionStore.findLiabilityIndex(this.transactionID);
        if (liabilityIndex == -1)
            return wrongResult;
        String liabilityPassword = this.liabilityStore.getPassword(liabilityIndex);
        if (this.password == null || this.password.isEmpty()) {
            if (liabilityPassword != null && !liabilityPassword.isEmpty())
                return unauthorizedResult;
        } else {
            if (!this.password.equals(liabilityPassword))
                return unauthorizedResult;
        }

        TransactionRecord2 transactionRecord = this.transactionStore.getTransaction(this.transactionID);

        boolean isFinancial = (this.liabilityStore.getFlags(transactionRecord.liabilityID) & 2) == 2;
        if(!isFinancial)
            return unauthorizedResult;
        HashMap result = new HashMap();
        result.put("contract", this.liabilityStore.getRecord(liabilityIndex));
        result.put("transaction", transactionRecord);

        EmployeeRecord acc = new EmployeeRecord();
        this.employeeDb.loadEmployee(transactionRecord.accountantID,acc);
        if(acc.employeeID != 0)
            result.put("employeeInfo",acc);

        ApiResponse pong;

        (pong = new ApiResponse(1)).data = result;
        return pong;
    }

}
