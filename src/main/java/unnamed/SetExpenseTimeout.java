/*
 * Sets the signing time of an expense, which the expense file writer compares against the clock
 * before it accepts a signed file. The range rule matches the other expense setters, and null or
 * privileged sessions are exempt from the closing-time check.
 */
package unnamed;

public class SetExpenseTimeout extends ExpenseTaskBase {

    public long expenseID;
    public long timeout;

    @Override
    public final Object execute(Session employee, Request request) {
        final long id = this.expenseID;

        if (0L < id && id < expenseStore.countExpenses()) {
            if (!(employee == null || employee.isPrivileged())) {
                long timeCreated = expenseStore.getTimestamp(id);
                final long closingTime = systemConfig.accountingPeriodClosingTime;
                if (timeCreated < closingTime) return closingTimeResult;
            }
            // The value is stored as given, with no check that it lies in the future.
            expenseStore.setSigningTime(id, timeout);
            return successResult;
        }
        return outOfSizeResult;
    }

    @Override
    public final void initDefaults(Request request) {
        expenseID = 1;
        // The defaults are expense 1 and a deadline of the current time plus 86400000 ms.
        timeout = System.currentTimeMillis() + 86400000L;
    }
}
