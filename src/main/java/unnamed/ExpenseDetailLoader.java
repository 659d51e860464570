/*
 * Returns one expense record plus the employee records of its accountant and acceptor, in a map
 * under the keys expenses, accountant and acceptor. The ID must lie in the store's page range. The
 * record is then shown only when access flag 1 is set or its acceptance time is still in the
 * future; otherwise permission is denied.
 */
package unnamed;

import java.util.HashMap;

public class ExpenseDetailLoader extends BaseService {
    public long expenseID;

    @Override
    public final Object execute(Request request) {
        ExpenseStore expenseStore = ExpenseTaskBase.expenseStore;
        // Negative IDs and IDs at or past the page count are rejected before any read.
        if (expenseID < 0 || expenseStore.countPages() <= expenseID) {
            return outOfSizeResult;
        } else if (expenseStore.hasAccessFlag(expenseID, (byte) 1)
                || System.currentTimeMillis() < expenseStore.getAcceptanceTime(expenseID)) {
            Expense record = expenseStore.loadExpense(expenseID);

            HashMap<String, Object> data = new HashMap<>();
            data.put("expenses", record);

            EmployeeRecord emp;

            // A fresh record for each lookup keeps accountant fields from carrying over into the
            // acceptor entry.
            emp = new EmployeeRecord();
            employeeDb.readEmployee(record.accountantID, emp);
            // A record whose employeeID is still 0 after the read is left out of the map.
            if (emp.employeeID != 0) {
                data.put("accountant", emp);
            }

            emp = new EmployeeRecord();
            employeeDb.readEmployee(record.acceptor, emp);
            if (emp.employeeID != 0) {
                data.put("acceptor", emp);
            }

            ApiResponse response = new ApiResponse(1);
            response.data = data;
            return response;
        } else {
            return permissionDeniedResult;
        }
    }

    @Override
    public final void initDefaults(Request request) {
        expenseID = 1;
    }
}
