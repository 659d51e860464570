package unnamed;

public abstract class ContractLedgerBase extends AuthorizedCommand {
	public static FilePaths root;
	public static LiabilityStore liabilities;
	public static Ledger transactions;

	@Override
	public final long[] allowedEmployeeIds() {
		return context.employeeIds;
	}
}
