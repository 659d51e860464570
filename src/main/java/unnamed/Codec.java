package unnamed;

/** Texts stored as 8-byte ids of the string store. */
public final class Codec {
    /** Permission bits: P0 HRM master, P1 shift manager, P10 finance master, P12 payroll clerk, P30 the other master isPrivileged() names. */
    public static final long P0 = 1L, P1 = 1L << 1, P10 = 1L << 10, P12 = 1L << 12, P30 = 1L << 30;

    /** Any employee that holds a permission. */
    public static final long[] defaultLockIds = {-1L};
    /** Proposals and quotations: the masters. */
    public static final long[] proposalLockIds = {P0, P10, P30};
    /** Leave and the employee lists of the leave jobs: the HRM master. */
    public static final long[] n = {P0};
    /** Salaries and compensation: the HRM and finance masters and the payroll clerk. */
    public static final long[] payrollIds = {P0, P10, P12};
    /** Approving and accepting proposals and quotations. */
    public static final long[] lockKeys = proposalLockIds;

    public long encode(String text) {
        return stringToLong(text);
    }

    public String decode(long id) {
        return longToString(id);
    }

    public static long stringToLong(String text) {
        return ServiceRegistry.stringStore.getId(text);
    }

    public static String longToString(long id) {
        return ServiceRegistry.stringStore.getString(id);
    }
}
