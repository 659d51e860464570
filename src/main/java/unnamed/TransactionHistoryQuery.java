/*
 * Pages through a receivable's transaction history, newest first, after the same bit 0x01 and
 * password check as the detail handlers. The receivable's transaction IDs are decoded from its
 * configured file, index counts back from the newest, and up to 100 transactions from there are
 * read, together with each distinct sales employee found. The reply's text is the total ID count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class TransactionHistoryQuery extends PasswordProtectedRequest {

    public int receivableID;
    public String password;
    public int index;

    @Override
    public final Object execute(final Request request) {

        if (index < 0) {

            return invalidResult;
        }

        byte flags = receivableStore.getAccessLevel(receivableID);
        if ((flags & 0x01) != 1) {

            return permissionDeniedResult;
        }

        String savedPassword = receivableStore.getAccessPassword(receivableID);

        if (isBlank(password)) {

            if (!isBlank(savedPassword)) {

                return unauthorizedResult;
            }

        } else if (!password.equals(savedPassword)) {

            return unauthorizedResult;
        }

        int[] transactionIDs = ByteCodec.decodeIntArray(config.getReceivableTransactionsFile(receivableID));
        if (transactionIDs == null) {

            // No decodable history yields a count of "0" and no data.
            return new ApiResponse(1, "0");
        }

        // Index 0 is the last ID; e.g. 250 IDs with index 0 give current 249 and start 150, so 100
        // IDs, while index 200 gives current 49, start 0 and 50 IDs.
        int current = transactionIDs.length - 1 - index;
        if (current < 0) {

            // An index at or past the ID count leaves no page.
            return failureResult;
        }

        // Page of at most 100 transactions, newest first
        int start = Math.max(current - 99, 0);

        int ids[] = new int[current - start + 1];
        int k = 0;
        for (int i = current; i >= start; i--) {

            ids[k++] = transactionIDs[i];
        }

        final int maxEmployeeKey = (int) employeeDb.countPages();

        // add returns false for an employee already seen, so each employee is read once; it runs
        // only after the range checks pass.
        final HashSet<Integer> mapEmployeeIds = new HashSet<>();
        final ArrayList<EmployeeRecord> employees = new ArrayList<>();
        final TransactionRecord[] transactionList = new TransactionRecord[ids.length];

        // Entries whose transaction is missing stay null in transactionList.
        for (int i = 0; i < ids.length; i++) {

            transactionList[i] = transactionStore.readTransaction(ids[i]);
            if (transactionList[i] != null
                && 0 < transactionList[i].salesEmployeeID
                && transactionList[i].salesEmployeeID < maxEmployeeKey
                && mapEmployeeIds.add(transactionList[i].salesEmployeeID)) {

                EmployeeRecord employeeRecord = new EmployeeRecord();
                employeeDb.readEmployee(transactionList[i].salesEmployeeID, employeeRecord);
                if (employeeRecord.employeeID != 0) {

                    employees.add(employeeRecord);
                }
            }
        }

        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("transaction", transactionList);
        map.put("employeeInfo", employees);

        return new ApiResponse(1, "" + transactionIDs.length, map);
    }
}
