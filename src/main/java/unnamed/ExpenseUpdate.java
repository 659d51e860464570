/*
 * Rewrites an existing expense. Three checks run in order: a non-admin session may not touch a
 * record stamped before the closing time, the ID must lie from 1 to pages minus one, and the new
 * accounting period may not fall before the closing time. It then writes an editor-and-time stamp
 * and replaces all fields through addExpense, leaving the creation stamp as it was.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ExpenseUpdate extends ExpenseTaskBase {
    public long expenseID;
    public long accountingPeriod;
    public long withdrawnAt;

    public String expenseName;
    public String expenseGroup;
    public String description;
    public double expenseAmount;
    public String currencyCode;
    public double exchangeRate;
    public String externalRef;
    public double quantity;
    public String unitOfMeasure;
    public double unitPrice;

    public int accountantID;
    public int fundAccountID;

    public String receiver;
    public byte paymentMethod;

    public String supplier;

    @Override
    public final Object execute(Session employee, Request request) {
        if (employee != null && !employee.isAdmin() && expenseStore.getRecordTime(expenseID) < systemConfig.accountingPeriodClosingTime) return ResultCodes.closingTimeResult;
        if (expenseID < 1 || expenseStore.countPages() <= expenseID) return outOfSizeResult;
        // Unlike the first check, this one also applies to admins and null sessions.
        if (accountingPeriod < systemConfig.accountingPeriodClosingTime) return ResultCodes.closingTimeResult;
        int employeeID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        ExpenseStore store = expenseStore;
        ByteBuffer buffer = ByteBuffer.allocate(12);
        // update stamp: editor and time, after the 13-byte create stamp
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip();
        // For ID 2 the stamp goes to 490 + 13 = 503, so the 13 creation bytes at 490 are left
        // untouched.
        store.writeBuffer((245L * expenseID) + 13, buffer);
        store.addExpense(expenseID,
                accountingPeriod,
                withdrawnAt,
                expenseName,
                expenseGroup,
                description,
                expenseAmount,
                currencyCode,
                exchangeRate,
                externalRef,
                quantity,
                unitOfMeasure,
                unitPrice,
                accountantID,
                fundAccountID,
                receiver,
                paymentMethod,
                supplier);
        return successResult;
    }
}
