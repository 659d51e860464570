/*
 * Collects, in one response map, the fund account, equipment, supplier and expense data each store
 * returns for a version number the caller sends.
 */
package unnamed;

import java.util.HashMap;

public class VersionCheckCommand extends EquipmentBaseCommand {
	public static FundAccountStore fundAccountStore;
	public static SupplierStore supplierStore;
	public static ExpenseStore expenseStore;
	
	public int fundAccountVersion;
	public int supplierVersion;
	public long expensesVersion;
	public int equipmentVersion;
	
	@Override
	public final void initDefaults(Request r) {
		// Defaults each version to its store's current count, narrowing two to int;
		// equipmentVersion keeps its default 0.
		fundAccountVersion = (int) fundAccountStore.versionIndex.count;
		supplierVersion = (int) supplierStore.versionStore.count;
		expensesVersion = expenseStore.version.count;
	}
	
	@Override
	public final Object execute(Session session, Request r) {
		// Map keys fundAccount, equipment, supplier and expenses name the four results.
		HashMap data = new HashMap();
		data.put("fundAccount", fundAccountStore.listFundAccounts(fundAccountVersion));
		data.put("equipment", equipmentStore.getEquipmentWithHistory(equipmentVersion));
		data.put("supplier", supplierStore.getSuppliersWithVersion(supplierVersion));
		data.put("expenses", expenseStore.getExpenses(expensesVersion));
		
		ApiResponse rpn = new ApiResponse(1);
		rpn.data = data;
		
		return rpn;
	}
}
