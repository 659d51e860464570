package unnamed;

public abstract class ExpenseTaskBase extends AcceptanceRequestBase {
    public static AuditStore expenseStore;

    @Override
    public long[] allowedEmployeeIds() { return Codec.expenseLockKeys; }
}
