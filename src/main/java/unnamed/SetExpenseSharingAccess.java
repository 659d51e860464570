/*
 * Stores a sharing access level byte as the access flag of one expense; ids from 1 to
 * countExpenses()-1 succeed and any other id returns the out-of-size result.
 */
package unnamed;

/**
 * @noinspection unused
 */
public class SetExpenseSharingAccess extends ExpenseTaskBase {

    public long expenseID;
    public byte sharingAccessLevel;

    @Override
    public final Object execute(Session employee, Request request) {
        long id = expenseID;

        if (0L < id && id < expenseStore.countExpenses()) {
            expenseStore.setAccessFlag(id, sharingAccessLevel);
            return successResult;
        }
        return outOfSizeResult;
    }
}
