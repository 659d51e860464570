/*
 * Reports, for the fund account, equipment, expense and supplier stores, a start value from
 * pageCount, an end value of countPages() - 1 and the current version count, each grouped in its
 * own map under the store's name.
 */
package unnamed;

import java.util.HashMap;

public class VersionSnapshotCommand extends EquipmentBaseCommand {
	@Override
	public final Object execute(Session session, Request r) {
		HashMap data = new HashMap();
		
		HashMap fundAccount = new HashMap();
		// pageCount is read through a PagedFile cast and widened to long; the equipment entry
		// below does the same.
		fundAccount.put("start", (long) ((PagedFile) FundAccountStore.getInstance()).pageCount);
		// End is the last valid index: if countPages() returns 8, end is 7.
		fundAccount.put("end", FundAccountStore.getInstance().countPages() - 1);
		fundAccount.put("version", FundAccountStore.getInstance().versionIndex.count);
		data.put("fundAccount", fundAccount);
		
		HashMap equipment = new HashMap();
		equipment.put("start", (long) ((PagedFile) equipmentStore).pageCount);
		equipment.put("end", equipmentStore.countPages() - 1);
		equipment.put("version", equipmentStore.versionStore.count);
		data.put("equipment", equipment);
		
		ExpenseStore expenseStore = ExpenseStore.getInstance();
		HashMap expenses = new HashMap();
		expenses.put("start", (long) expenseStore.pageCount);
		expenses.put("end", expenseStore.countPages() - 1);
		expenses.put("version", expenseStore.version.count);
		data.put("expenses", expenses);
		
		SupplierStore supplierStore = SupplierStore.getInstance();
		HashMap supplier = new HashMap();
		supplier.put("start", (long) supplierStore.pageCount);
		supplier.put("end", supplierStore.countPages() - 1);
		supplier.put("version", supplierStore.versionStore.count);
		data.put("supplier", supplier);
		
		ApiResponse rpn = new ApiResponse(1);
		rpn.data = data;
		
		return rpn;
	}
}
