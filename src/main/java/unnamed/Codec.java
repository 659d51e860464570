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
    public static final long[] leavePermissions = {P0};
    /** P15 and P20: the bits the equipment file saves name beside P0. */
    public static final long P15 = 1L << 15, P20 = 1L << 20;
    /** Equipment: the HRM master, P15 and P20, as the equipment file saves list them. */
    public static final long[] equipmentPermissions = {P0, P15, P20};
    /** Leave review at the leader stage: the HRM master and the shift manager. */
    public static final long[] acceptanceIds = {P0, P1};
    /** Salaries and compensation: the HRM and finance masters and the payroll clerk. */
    public static final long[] payrollIds = {P0, P10, P12};
    /** Expenses, suppliers and the finance sync: the masters, as for proposals. */
    public static final long[] expenseLockKeys = proposalLockIds, fundLockKeys = proposalLockIds;
    /** Accepting and classifying expenses: "only CEO or FA_Master", the finance master and P30. */
    public static final long[] expenseLockIds = {P10, P30};
    /** Approving and accepting proposals and quotations. */
    public static final long[] lockKeys = proposalLockIds;
    /** P41: the payable role that SetTransactionExpense and SetTransactionProposal also let in. */
    public static final long P41 = 1L << 41;
    /** Payables and their transactions: the masters and P41. */
    public static final long[] employeeIds = {P0, P10, P30, P41}, TRANSACTION_LIST_FLAGS = employeeIds;
    /** Accepting payable transactions: the masters. */
    public static final long[] ACCEPTANCE_FLAGS = proposalLockIds;
    /** Receivables, their transactions and collections: the masters. */
    public static final long[] receivablePermissions = proposalLockIds;
    /** P36: the inflow role that the submit-fund attachment upload lets in beside P30. */
    public static final long P36 = 1L << 36;
    /** Submit funds: the masters and P36. Customers: the masters. */
    public static final long[] submitFundPermissions = {P0, P10, P30, P36}, customerPermissions = proposalLockIds;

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
