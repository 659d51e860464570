package unnamed;

/** The permission masks of the recruitment tasks: approvals for the HRM master, the rest for any employee with a permission. */
public final class RecruitmentIds {
    public final long[] primary = Codec.leavePermissions;
    public final long[] secondary = Codec.defaultLockIds;
}
