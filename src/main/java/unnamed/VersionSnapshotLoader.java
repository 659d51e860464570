/*
 * Returns the changes of eight stores since a version the client gives for each one. Each store
 * call gets its own version number, and each result sits under the same key VersionRangeLoader
 * uses. A client can pass the counts from VersionRangeLoader and later ask only for newer changes.
 */
package unnamed;

import java.util.HashMap;

public class VersionSnapshotLoader extends WorkflowTaskBase {
    public int fundAccountVersion;
    public int supplierVersion;
    public long expensesVersion;
    public int quarterEndVersion;
    public int contractVersion;
    public int transactionVersion;
    public int proposalVersion;
    public int quotationVersion;

    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> snapshot = new HashMap<>();
        // Each version is passed only to its own store; the stores are read one after another, not
        // as one atomic snapshot.
        snapshot.put("fundAccount", fundAccountStore.listFundAccounts(fundAccountVersion));
        snapshot.put("supplier", supplierStore.getSuppliersWithVersion(supplierVersion));
        snapshot.put("expenses", expenseStore.getExpenses(expensesVersion));
        snapshot.put("quarter-end", quarterEndStore.listClosings(quarterEndVersion));
        snapshot.put("contract", liabilityStore.getLiabilities(contractVersion));
        snapshot.put("transaction", transactionStore.getTransactions(transactionVersion));
        snapshot.put("proposal", proposalStore.queryProposals(proposalVersion));
        // listQuotations returns the changed records plus the new log count.
        snapshot.put("quotation", quotationStore.listQuotations(quotationVersion));

        ApiResponse response = new ApiResponse(1);
        response.data = snapshot;
        return response;
    }

    @Override
    public final void initDefaults(Request request) {
        // Defaults each version to the current length of that store's change log.
        fundAccountVersion = (int) fundAccountStore.versionIndex.count;
        supplierVersion = (int) supplierStore.versionStore.count;
        // The expense count is kept as a long, without the int cast used for the others.
        expensesVersion = expenseStore.version.count;
        quarterEndVersion = (int) quarterEndStore.versionIndex.count;
        contractVersion = (int) liabilityStore.version.count;
        transactionVersion = (int) transactionStore.version.count;
        proposalVersion = (int) proposalStore.versionIndex.count;
        quotationVersion = (int) quotationStore.versionStore.count;
    }
}
