/*
 * Sets the status byte of one expense. A non-admin session cannot change a record whose stamp time
 * is before the accounting-period closing time, and a false answer from the store becomes
 * outOfSizeResult.
 */
package unnamed;

public class ExpenseStatusSet extends ExpenseTaskBase {

    public long expenseID;
    public byte status;

    @Override
    public final Object execute(Session employee, Request request) {
        if (employee != null && !employee.isAdmin() && expenseStore.getRecordTime(expenseID) < systemConfig.accountingPeriodClosingTime) return ResultCodes.closingTimeResult;
        return expenseStore.setStatus(expenseID, status) ? successResult : outOfSizeResult;
    }
}
