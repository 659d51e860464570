/*
 * Links an expense to a proposal id in the expense store, under the same range and closing-time
 * rules as the other expense setters.
 */
package unnamed;

public class SetExpenseProposal extends ExpenseTaskBase {

    public long expenseID;
    public int proposalID;

    @Override
    public final Object execute(Session employee, Request request) {
        long id = expenseID;
        if ((0L < id && id < expenseStore.countExpenses())) {
            // Only a non-null, unprivileged session is held to the closing time; for such a
            // caller, an expense created before it returns the closing-time result.
            if (!(employee == null || employee.isPrivileged())) {
                long timeCreated = expenseStore.getTimestamp(id);
                final long closingTime = systemConfig.accountingPeriodClosingTime;
                if (timeCreated < closingTime) {
                    return closingTimeResult;
                }
            }
            expenseStore.setProposalID(id, proposalID);
            return successResult;
        }
        return outOfSizeResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        // The permitted masks are Codec.P0, Codec.P30, bit 42 and bit 40.
        return new long[]{
                Codec.P0, Codec.P30, 1L << 42, 1L << 40
        };
    }
}
