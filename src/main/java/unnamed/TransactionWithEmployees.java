/*
 * Answers a request for one receivable's transactions together with their sales employees. It
 * first checks the ID range, the access-level bit and the password. It then reads the ID list
 * written by TransactionTable.updateReceivableTotals, takes up to 100 IDs counted back from the
 * end, and loads each transaction and each distinct employee named. The reply carries the full
 * length of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TransactionWithEmployees extends PasswordProtectedRequest {
	public int receivableID;
	public String password;
	public int index;
	
	@Override
	public final Object execute(Request request) {
		if (this.index < 0) return ResultCodes.invalidResult;
		if (this.receivableID <= 0 || this.receivableID >= receivableStore.countPages()) return ResultCodes.invalidResult;
		if ((receivableStore.getAccessLevel(this.receivableID) & 0x02) != 0x02) return ResultCodes.permissionDeniedResult;
		final String match = receivableStore.getAccessPassword(this.receivableID);
		// When no password is given, access is allowed only if the receivable has none; otherwise
		// the two must be equal.
		if (isEmpty(this.password)) {
			if (!isEmpty(match)) return ResultCodes.unauthorizedResult;
		} else {
			if (!this.password.equals(match))
				return ResultCodes.unauthorizedResult;
		}
		int[] transactions;
		if ((transactions = ByteCodec.decodeIntArray(config.getReceivableTransactionsFile(this.receivableID))) == null) return new ApiResponse(1, "0");
		int end;
		// index counts back from the last ID. With 250 IDs, index 0 yields positions 249 down to
		// 150, index 100 yields 149 down to 50, and index 250 fails.
		if ((end = transactions.length - 1 - this.index) < 0) return ResultCodes.failureResult;
		// Newest first, at most 100 transactions per page
		final int start = Math.max(end - 99, 0);
		final int[] slice = new int[end - start + 1];
		int sp = 0;
		for (; end >= start; --end) slice[sp++] = transactions[end];
		final int n = (int)employeeDb.countPages();
		final HashSet employeeSet = new HashSet();
		final ArrayList employees = new ArrayList();
		final TransactionRecord[] transaction = new TransactionRecord[slice.length];
		for (int i = 0; i < slice.length; ++i) {
			transaction[i] = TransactionWithEmployees.transactionStore.readTransaction(slice[i]);
			if (transaction[i] != null) {
				// Each employee is read once. IDs outside 1 to n-1 are skipped, and records whose
				// employeeID reads as 0 are dropped.
				if (0 < transaction[i].salesEmployeeID && transaction[i].salesEmployeeID < n && employeeSet.add(transaction[i].salesEmployeeID)) {
					final EmployeeRecord record = new EmployeeRecord();
					employeeDb.readEmployee(transaction[i].salesEmployeeID, record);
					if (record.employeeID != 0L) employees.add(record);
				}
			}
		}
		final HashMap<String, Object> data;
		(data = new HashMap<String, Object>()).put("transaction", transaction);
		data.put("employeeInfo", employees);
		return new ApiResponse(1, transactions.length + "", data);
	}
}
