/*
 * Base for write-request handlers: it holds static store references shared by all subclasses and
 * permits the IDs in Codec.employeeIds.
 */
package unnamed;

public abstract class WriteRequestHandler extends AcceptanceRequestBase {
	public static FilePaths root;
	public static LiabilityStore liabilityStore;
	public static Ledger transactionStore;

	@Override
	public long[] allowedEmployeeIds() {
		return Codec.employeeIds;
	}
}
