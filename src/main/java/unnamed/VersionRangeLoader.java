package unnamed;

import java.util.HashMap;

public class VersionRangeLoader extends WorkflowTaskBase {
    @Override
    public final Object execute(Session session, Request request) {
        HashMap<String, Object> result = new HashMap<>();

        HashMap<String, Object> fundAccount = new HashMap<>();
        fundAccount.put("start", (long) ledgerStore.pageCount);
        fundAccount.put("end", ledgerStore.countPages() - 1);
        fundAccount.put("version", ledgerStore.versionIndex.count);
        result.put("fundAccount", fundAccount);

        HashMap<String, Object> supplier = new HashMap<>();
        supplier.put("start", (long) budgetStore.pageCount);
        supplier.put("end", budgetStore.countPages() - 1);
        supplier.put("version", budgetStore.versionStore.count);
        result.put("supplier", supplier);

        HashMap<String, Object> expenses = new HashMap<>();
        expenses.put("start", (long) paymentStore.pageCount);
        expenses.put("end", paymentStore.countPages() - 1);
        expenses.put("version", paymentStore.version.count);
        result.put("expenses", expenses);

        HashMap<String, Object> quarterEnd = new HashMap<>();
        quarterEnd.put("start", (long) fundAccountStore.pageCount);
        quarterEnd.put("end", fundAccountStore.countPages() - 1);
        quarterEnd.put("version", fundAccountStore.versionIndex.count);
        result.put("quarter-end", quarterEnd);

        HashMap<String, Object> contract = new HashMap<>();
        contract.put("start", (long) invoiceStore.pageCount);
        contract.put("end", invoiceStore.countPages() - 1);
        contract.put("version", invoiceStore.version.count);
        result.put("contract", contract);

        HashMap<String, Object> transaction = new HashMap<>();
        transaction.put("start", (long) receiptStore.pageCount);
        transaction.put("end", receiptStore.countPages() - 1);
        transaction.put("version", receiptStore.version.count);
        result.put("transaction", transaction);

        HashMap<String, Object> proposal = new HashMap<>();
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
