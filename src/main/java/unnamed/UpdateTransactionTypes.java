/*
 * Writes four classification strings for a transaction as one block of bytes, each encoded by the
 * ledger's shared codec, after bumping the version for that id.
 */
package unnamed;

/** @noinspection unused*/
public class UpdateTransactionTypes extends WriteRequestHandler {
    public int transactionID;
    public String group;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;

    @Override
    public final Object execute(Session employee, Request request) {
        final int txId = this.transactionID;
        Ledger store = transactionStore;
        if (txId <= 0 || store.countTransactions() <= txId)
            return outOfSizeResult;
        store.version.append(txId);
        ByteWriter buffer = new ByteWriter(0);
        final Codec codec = Ledger.codec;
        buffer.write(codec.encode(group));
        buffer.write(codec.encode(typeFunction));
        buffer.write(codec.encode(typeBehavior));
        buffer.write(codec.encode(typeTraceability));
        // The block starts at the id times 184 plus 91, so transaction 2 begins at byte 459, in
        // the order group, function, behavior, traceability; only the id range is checked before
        // the write.
        store.writeBytes(txId * 184 + 91, buffer.buffer);
        return successResult;
    }
}
