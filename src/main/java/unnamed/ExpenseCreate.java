/*
 * Creates a new expense record and returns its ID. A non-admin session is refused, while a null
 * session passes and is recorded as Integer.MAX_VALUE. The next ID is the store's current page
 * count. A 13-byte creation stamp is written at that ID's offset, and then addExpense stores the
 * field values under the same ID.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ExpenseCreate extends ExpenseTaskBase {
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
        if (employee != null && !employee.isAdmin()) return permissionDeniedResult;
        int employeeID = employee == null ? Integer.MAX_VALUE : employee.employeeID;
        ApiResponse result = new ApiResponse(1);
        ExpenseStore store = expenseStore;
        // The new ID equals the page count at this moment, so with 7 pages present the new expense
        // gets ID 7.
        long expenseID = store.countPages();
        // 13 bytes hold the status byte 1, the 4-byte employee ID and the 8-byte creation time.
        ByteBuffer buffer = ByteBuffer.allocate(13);

        buffer.put((byte) 1);
        buffer.putInt(employeeID);
        buffer.putLong(System.currentTimeMillis());
        buffer.flip(); // đổi chế độ đọc / ghi --> thích hợp đọc vì cursor về đầu
        // The stamp offset is ID times 245, so for ID 7 it starts at byte 1715.
        store.writeBuffer(expenseID * 245L, buffer);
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
        result.data = expenseID;
        return result;
    }
}
