/*
 * Holds static store references shared by every workflow command and gives all of them
 * Codec.fundLockKeys as allowed IDs. These fields are distinct from the same-named statics in
 * ExpenseTaskBase and FundAccountFileSave, so each must be assigned before use.
 */
package unnamed;

public abstract class WorkflowTaskBase extends AcceptanceRequestBase {
    public static FundAccountStore fundAccountStore;
    public static SupplierStore supplierStore;
    public static ExpenseStore expenseStore;
    public static QuarterEndClosingStore quarterEndStore;
    public static LiabilityStore    liabilityStore;
    public static Ledger transactionStore;
    public static ProposalStore proposalStore;
    public static QuotationStore quotationStore;

    @Override
    public final long[] allowedEmployeeIds() { return Codec.fundLockKeys; }
}
