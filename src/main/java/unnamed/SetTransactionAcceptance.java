/*
 * Writes a transaction's acceptance status, together with who set it and when, directly into the
 * ledger's bytes after bumping the version for that id.
 */
package unnamed;

public class SetTransactionAcceptance extends AcceptanceRequestBase {
    public int transactionID;
    public byte acceptanceStatus;

    @Override
    public final Object execute(Session proposer, Request request) {
        int transactionId = transactionID;
        Ledger store = WriteRequestHandler.transactionStore;
        if (transactionId <= 0 || store.countTransactions() <= transactionId) {
            return outOfSizeResult;
        }
        // A null session is recorded as Integer.MAX_VALUE in place of an employee id.
        int employeeId = proposer == null ? Integer.MAX_VALUE : proposer.employeeID;
        store.version.append(transactionId);
        // acceptance section of the record: status, who set it and when
        ByteWriter writer = new ByteWriter(0);
        writer.write(acceptanceStatus);
        writer.writeInt(employeeId);
        writer.write(System.currentTimeMillis());
        // The offset is the id times 184 plus 78; transaction 2 starts at byte 446, holding the
        // status, then the int employee id, then the millisecond timestamp.
        store.writeBytes(transactionId * 184 + 78, writer.buffer);
        return successResult;
    }

    @Override
    public final long[] allowedEmployeeIds() {
        return Codec.ACCEPTANCE_FLAGS;
    }
}
