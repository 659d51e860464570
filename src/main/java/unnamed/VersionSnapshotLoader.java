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
        snapshot.put("fundAccount", ledgerStore.listFundAccounts(fundAccountVersion));
        snapshot.put("supplier", budgetStore.getSuppliersWithVersion(supplierVersion));
        snapshot.put("expenses", paymentStore.getExpenses(expensesVersion));
        snapshot.put("quarter-end", fundAccountStore.listClosings(quarterEndVersion));
        snapshot.put("contract", invoiceStore.getLiabilities(contractVersion));
        snapshot.put("transaction", receiptStore.getTransactions(transactionVersion));
        snapshot.put("proposal", proposalStore.queryProposals(proposalVersion));
        snapshot.put("quotation", quotationStore.listQuotations(quotationVersion));

        ApiResponse response = new ApiResponse(1);
        response.data = snapshot;
        return response;
    }

    @Override
    public final void initDefaults(Request request) {
        fundAccountVersion = (int) ledgerStore.versionIndex.count;
        supplierVersion = (int) budgetStore.versionStore.count;
        expensesVersion = paymentStore.version.count;
        quarterEndVersion = (int) fundAccountStore.versionIndex.count;
        contractVersion = (int) invoiceStore.version.count;
        transactionVersion = (int) receiptStore.version.count;
        proposalVersion = (int) proposalStore.versionIndex.count;
        quotationVersion = (int) quotationStore.versionStore.count;
    }
}
