/*
 * Sets a transaction's proposal id after the range check. For non-null, unprivileged sessions it
 * also runs the closing-time check against the transaction's timestamp.
 */
package unnamed;

/** @noinspection unused*/
public class SetTransactionProposal extends WriteRequestHandler {
    public int transactionID;
    public int proposalID;

    @Override
    public final Object execute(Session employee, Request request) {
        int id = transactionID;
        int proposalId = proposalID;
        if (id <= 0 || transactionStore.countTransactions() <= id) {
            return outOfSizeResult;
        }
        // A transaction stamped before the closing time can still be changed by a privileged or
        // null session.
        if (!(employee == null || employee.isPrivileged())) {
            long closingTime = systemConfig.accountingPeriodClosingTime;
            if (transactionStore.getTimestamp(id) < closingTime) {
                return closingTimeResult;
            }
        }
        transactionStore.setProposalID(id, proposalId);
        return successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        // The allowed masks are Codec.P0, Codec.P30, bit 40 and Codec.P41.
        return new long[]{
                Codec.P0, Codec.P30, 1L << 40, Codec.P41
        };
    }
}
