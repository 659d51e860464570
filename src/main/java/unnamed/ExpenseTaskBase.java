/*
 * Gives expense commands one shared static ExpenseStore and Codec.expenseLockKeys as their allowed
 * IDs.
 */
package unnamed;

public abstract class ExpenseTaskBase extends AcceptanceRequestBase {
    public static ExpenseStore expenseStore;

    @Override
    public long[] allowedEmployeeIds() { return Codec.expenseLockKeys; }
}
