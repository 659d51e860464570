/*
 * Associates a transaction with an expense id in the ledger. Ids 1 to countTransactions()-1 pass.
 * A non-null, unprivileged caller is turned away when the transaction's timestamp is before the
 * accounting closing time, while null or privileged sessions skip that check. The expense id
 * itself is stored as given.
 */
package unnamed;

/** @noinspection unused*/
public class SetTransactionExpense extends WriteRequestHandler {
    public int transactionID;
    public long expenseID;

    @Override
    public final Object execute(Session employee, Request request) {
        int id = transactionID;
        long expenseId = expenseID;
        if(id <= 0 || transactionStore.countTransactions() <= id) {
            return outOfSizeResult;
        }
        if (!(employee == null || employee.isPrivileged())) {
            long closingTime = systemConfig.accountingPeriodClosingTime;
            if (transactionStore.getTimestamp(id) < closingTime) {
                return closingTimeResult;
            }
        }
        transactionStore.setExpense(id, expenseId);
        return successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        // The permitted flags are Codec.P0, Codec.P30, bit 42 and Codec.P41.
        return new long[]{
                Codec.P0, Codec.P30, 1L << 42, Codec.P41
        };
    }
}
