/*
 * Encodes four type strings with the table's shared codec and writes them as one 32-byte block
 * into a transaction's stored record, after appending the ID to the version list. IDs outside 1 to
 * countPages() minus 1 get outOfSizeResult.
 */
package unnamed;

import java.nio.ByteBuffer;

public class TransactionTypeUpdate extends TransactionRequest {

    public int transactionID;
    public String group;
    public String typeFunction;
    public String typeBehavior;
    public String typeTraceability;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (transactionID > 0
            && transactionStore.countPages() > transactionID) {

            transactionStore.versions.append(transactionID);

            // Four encoded type codes, stored at offset 87 of the record
            final ByteBuffer buffer = ByteBuffer.allocate(32);
            buffer.putLong(TransactionTable.codec.encode(group));
            buffer.putLong(TransactionTable.codec.encode(typeFunction));
            buffer.putLong(TransactionTable.codec.encode(typeBehavior));
            buffer.putLong(TransactionTable.codec.encode(typeTraceability));
            buffer.flip();

            // The four 8-byte longs fill the 32 bytes; for transaction 2 they start at 2 * 172 +
            // 87 = 431.
            transactionStore.writeBuffer(
                transactionID * 172 + 87,
                buffer);

            return successResult;
        }

        return outOfSizeResult;
    }
}
