package unnamed;

/**
 * Leave commands sharing static store references; allowedEmployeeIds returns Codec.leavePermissions.
 */
public abstract class LeaveBaseCommand extends AcceptanceRequestBase {
	public static LeavePathResolver pathResolver;
	public static LeaveStore leaveStore;
	
	@Override
	public final long[] allowedEmployeeIds() {
		return Codec.leavePermissions;
	}
}
