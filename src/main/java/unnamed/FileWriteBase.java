package unnamed;

/** An upload of a payable file; the body arrives in data and saveFile() does the work. */
public abstract class FileWriteBase extends AuthorizedCommand {
	public static FilePaths filePaths;
	public static LiabilityStore liabilityStore;
	public static Ledger transactionStore;

	@Override
	public final long[] allowedEmployeeIds() {
		return context.employeeIds;
	}

	@Override
	public final ApiResponse denyAccess() {
		return saveFile();
	}

	public abstract ApiResponse saveFile();
}
