/*
 * Reports, for eight record stores, the first page index, the last page index and the current
 * length of that store's change log. Clients can use these to know which IDs exist and which
 * version to pass to the snapshot loader. Each entry is a map with the keys start, end and
 * version, stored under the store's name in the result.
 */
package unnamed;

import java.util.HashMap;

public class VersionRangeLoader extends WorkflowTaskBase {
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> result = new HashMap<>();

        HashMap<String, Object> fundAccount = new HashMap<>();
        // The cast makes start a Long like end, so both are sent with one type.
        fundAccount.put("start", (long) fundAccountStore.pageCount);
        // end is the last valid index, e.g. 10 pages gives 9.
        fundAccount.put("end", fundAccountStore.countPages() - 1);
        // Version counts come from each store's change log, whose field name differs by store.
        fundAccount.put("version", fundAccountStore.versionIndex.count);
        result.put("fundAccount", fundAccount);

        HashMap<String, Object> supplier = new HashMap<>();
        supplier.put("start", (long) supplierStore.pageCount);
        supplier.put("end", supplierStore.countPages() - 1);
        supplier.put("version", supplierStore.versionStore.count);
        result.put("supplier", supplier);

        HashMap<String, Object> expenses = new HashMap<>();
        expenses.put("start", (long) expenseStore.pageCount);
        expenses.put("end", expenseStore.countPages() - 1);
        expenses.put("version", expenseStore.version.count);
        result.put("expenses", expenses);

        HashMap<String, Object> quarterEnd = new HashMap<>();
        quarterEnd.put("start", (long) quarterEndStore.pageCount);
        quarterEnd.put("end", quarterEndStore.countPages() - 1);
        quarterEnd.put("version", quarterEndStore.versionIndex.count);
        // The key is quarter-end, not the store's field name.
        result.put("quarter-end", quarterEnd);

        HashMap<String, Object> contract = new HashMap<>();
        // Contract figures come from the liability store.
        contract.put("start", (long) liabilityStore.pageCount);
        contract.put("end", liabilityStore.countPages() - 1);
        contract.put("version", liabilityStore.version.count);
        result.put("contract", contract);

        HashMap<String, Object> transaction = new HashMap<>();
        transaction.put("start", (long) transactionStore.pageCount);
        transaction.put("end", transactionStore.countPages() - 1);
        transaction.put("version", transactionStore.version.count);
        result.put("transaction", transaction);

        HashMap<String, Object> proposal = new HashMap<>();
        // Proposal and quotation stores are the static ones shared with ProposalBase.
        proposal.put("start", (long) proposalStore.pageCount);
        proposal.put("end", proposalStore.countPages() - 1);
        proposal.put("version", proposalStore.versionIndex.count);
        result.put("proposal", proposal);

        HashMap<String, Object> quotation = new HashMap<>();
        quotation.put("start", (long) quotationStore.pageCount);
        quotation.put("end", quotationStore.countPages() - 1);
        quotation.put("version", quotationStore.versionStore.count);
        result.put("quotation", quotation);

        ApiResponse response = new ApiResponse(1);
        response.data = result;
        return response;
    }
}
