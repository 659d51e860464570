/*
 * Writes a receivable's collection-tracking fields as one packed byte block after logging the id
 * for sync, storing the text fields as codec-encoded longs.
 */
package unnamed;

public class UpdateReceivableCollectionInfo extends TransactionRequest {
    public int receivableID;

    public int collectEmployeeID;
    public byte collectionStatus;
    public String collectionNote;
    public String paymentTerm;
    public String latePaymentPenalty;
    public byte agingBucket;
    public byte riskLevel;
    public double creditLimit;

    @Override
    public Object execute(Session session, Request request) {
        if (receivableID <= 0 || receivableStore.countPages() <= receivableID) {
            return outOfSizeResult;
        }
        ReceivableStore store = receivableStore;
        store.versions.append(receivableID);
        // The write order fixes the layout: 4 + 1 + 8 + 8 + 8 + 1 + 1 + 8 gives 39 bytes.
        ByteWriter writer = new ByteWriter(0);
        writer.writeInt(collectEmployeeID);
        writer.writeByte(collectionStatus);
        writer.writeLong(ReceivableStore.codec.encode(collectionNote));
        writer.writeLong(ReceivableStore.codec.encode(paymentTerm));
        writer.writeLong(ReceivableStore.codec.encode(latePaymentPenalty));
        writer.writeByte(agingBucket);
        writer.writeByte(riskLevel);
        writer.writeDouble(creditLimit);
        // The block starts at receivableID * 219 + 60, so receivable 1 writes bytes 279 to 317.
        store.writeBytes(receivableID * 219 + 60, writer.bytes);
        return successResult;
    }

    @Override
    public void initDefaults(Request request) {
        this.receivableID = 1;
    }
}
