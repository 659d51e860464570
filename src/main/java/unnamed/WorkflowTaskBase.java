package unnamed;

public abstract class WorkflowTaskBase extends AcceptanceRequestBase {
    public static FundAccountStore ledgerStore;
    public static SupplierStore budgetStore;
    public static ExpenseStore paymentStore;
    public static QuarterEndClosingStore fundAccountStore;
    public static LiabilityStore    invoiceStore;
    public static Ledger receiptStore;
    public static ProposalStore proposalStore;
    public static QuotationStore quotationStore;

    @Override
    public final long[] allowedEmployeeIds() { return Codec.fundLockKeys; }
}
